/*
 * Checks a phone string against an eleven-digit mobile pattern; a null string gives false.
 */
package com.gs.maliudai.utils;

import java.util.regex.Pattern;

public class Regutils {

    /**
     * 11位手机号，以1开头，第二位3到9
     */
    public static boolean checkPhone(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }
}
