/*
 * Writes error-level logs, either under the fixed tag maliudai or under a tag the caller gives,
 * through one instance created on first use.
 */
package com.gs.maliudai.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "maliudai";
    private static LogUtils instance;

    public static LogUtils getInstance() {
        if (instance == null) {
            instance = new LogUtils();
        }
        return instance;
    }

    public void logE(String msg) {
        Log.e(TAG, msg);
    }

    public void logE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
