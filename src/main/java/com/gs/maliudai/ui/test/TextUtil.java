/*
 * Keeps the chosen environment in one static field and maps it to a base API address and a base
 * web page address.
 */
package com.gs.maliudai.ui.test;

public class TextUtil {
    public static final String HUIGUI = "1";
    public static final String SHENGCHAN = "2";
    /**
     * Defaults to HUIGUI, so before any setEnvironment call the getters return the HUIGUI
     * addresses.
     */
    private static String environment = HUIGUI;

    public static void setEnvironment(String en) {
        environment = en;
    }

    public static String getHOST_URL() {
        if (environment.equals(HUIGUI))
            return "http://10.28.100.4:8066/webhub/";
        else if (environment.equals(SHENGCHAN)) {
            return "https://webhub.app-host.example/webhub/";
        } else {
            // Any value other than the two constants falls back to the HUIGUI address.
            return "http://10.28.100.4:8066/webhub/";
        }
    }

    public static String getHOST_H5() {
        if (environment.equals(HUIGUI))
            return "http://static.test-host.example/maliu/embed/home/?server=regress&";
        else if (environment.equals(SHENGCHAN)) {
            // Each web base ends in "?" or "&", so callers can append more query parameters
            // directly.
            return "https://static.app-host.example/maliu/embed/home/?";
        } else {
            return "http://static.test-host.example/maliu/embed/home/?server=regress&";
        }
    }

}
