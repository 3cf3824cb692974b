/*
 * Formats epoch milliseconds as date and hour in the default time zone.
 */
package com.gs.maliudai.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * For example 2024-02-05 09.
     */
    public static String long2String_YYYYMMDD_HH(long time) {
        // A new SimpleDateFormat is made per call, since that class is not safe to share between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA).format(new Date(time));
    }
}
