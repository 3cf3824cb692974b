/*
 * Builds the dialogs for a web page's alert and confirm. Both dialogs are non-cancelable, and the
 * OK button answers JsResult.confirm.
 */
package com.gs.maliudai.ui.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * 描述：{网页JS对话框} The page waits on its JsResult, so each dialog only closes through a button
 * that answers it.
 */
public class WebViewDialogManager {

    public static AlertDialog getAlertDialog(Context context, String title, String message, JsResult result) {
        // The alert has only the OK button, so closing it always confirms.
        return getBuilder(context, title, message, result).create();
    }

    public static AlertDialog getConfirmDialog(Context context, String title, String message, final JsResult result) {
        // The confirm dialog adds a cancel button that answers JsResult.cancel, so the page gets
        // false.
        return getBuilder(context, title, message, result)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                })
                .create();
    }

    private static AlertDialog.Builder getBuilder(Context context, String title, String message, final JsResult result) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
    }
}
