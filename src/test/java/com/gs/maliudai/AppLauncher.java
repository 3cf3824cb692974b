/*
 * Boots the app under Robolectric with a WebhubServer running, then picks the activity class from
 * the launcher intent or from a manifest lookup. It drives that activity through setup and lets
 * the main looper run for about three seconds. It then walks the screen and each open dialog
 * depth-first, printing their texts. The server address is published through the webhub.host
 * property before any activity is built, and the server is stopped in a finally block whether the
 * launch succeeds or throws.
 */
package com.gs.maliudai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import webhub.WebhubServer;

/**
 * Starts the app as a phone's launcher does: opens the manifest's MAIN/LAUNCHER activity, or the
 * activity that -Dactivity names, against the server stand-in, and prints the visible texts of the
 * screen and of any open dialog. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        WebhubServer server = WebhubServer.start(WebhubServer.settings());
        // Set before the activity is built, so anything that reads webhub.host during setup
        // already sees this server's address.
        System.setProperty("webhub.host", server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            PackageManager pm = context.getPackageManager();
            // An empty or absent -Dactivity falls back to the launcher entry;
            // getLaunchIntentForPackage returns null when the manifest declares none, which would
            // end in a NullPointerException here.
            String name = System.getProperty("activity", "");
            String className = name.isEmpty()
                    ? pm.getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName()
                    : findActivity(pm, context.getPackageName(), name);
            Intent intent = new Intent().setClassName(context, className);
            Activity activity = Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), intent)
                    .setup().get();
            // Thirty rounds of idling plus 100 ms sleeps give background work about three seconds
            // to post its results to the main thread before the screen is read.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            // Dialogs that were dismissed can remain in ShadowDialog's list, so only those still
            // showing are printed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("== dialog");
                    printTexts(dialog.getWindow().getDecorView());
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Accepts a fully qualified name or any dot-separated suffix of it, so both "LoginActivity"
     * and "login.LoginActivity" match a class ending in ".login.LoginActivity"; the first manifest
     * entry that fits wins.
     */
    private static String findActivity(PackageManager pm, String packageName, String name) throws Exception {
        for (ActivityInfo info : pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped together with all their children, so only what a
        // user could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; subclasses of TextView, such as buttons, print as well.
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
