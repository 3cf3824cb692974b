package com.gs.maliudai.utils;

import android.widget.Toast;

import com.gs.maliudai.manager.BaseApplication;

/**
 * Toasts and resources through the application context, so callers pass no context.
 */
public class UIUtils {

    /**
     * Toast needs a thread with a looper, usually the main thread.
     */
    public static void showToastShort(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static int getColor(int colorId) {
        // The resources come from the application context, so no activity theme applies.
        return BaseApplication.getContext().getResources().getColor(colorId);
    }
}
