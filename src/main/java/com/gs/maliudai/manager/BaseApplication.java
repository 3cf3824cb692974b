/*
 * Keeps the application Context and two global values in static fields, which can be read from
 * anywhere.
 */
package com.gs.maliudai.manager;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    public static boolean mLoginState = false; //登录状态
    /**
     * Empty until a token is stored. ApiImplement sends this value as webhubToken on every call.
     */
    public static String TOKEN_STRING = ""; //webhub的token

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }
}
