/*
 * Sets or clears the static login flag on BaseApplication; both methods ignore their context
 * argument.
 */
package com.gs.maliudai.manager;

import android.content.Context;

public class UserStatusController {

    public static void saveUserInfo(Context mContext) {
        BaseApplication.mLoginState = true;
    }

    //退出登录
    public static void loginOut(Context mContext) {
        BaseApplication.mLoginState = false;
    }

}
