/*
 * Reads and writes strings in one private shared-preferences file, so every caller shares a single
 * store; saves go through apply, which writes to disk in the background.
 */
package com.gs.maliudai.utils;

import android.content.Context;

public class SharedPreferenceTools {

    private static final String FILE_NAME = "maliudai_share";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
