package com.obvitec.wefunbbs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times from the server are Unix seconds.
 */
public class TimeUtil {

    /**
     * Date and time, e.g. "2024-05-01 09:30".
     */
    public static String toTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * The date only, e.g. "2024-05-01".
     */
    public static String toTimes(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * Milliseconds of a time written in pattern; 0 when it can't be read.
     */
    public static long convertTimeStringToTimestamp(String time, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A duration as minutes and seconds, e.g. 75 gives "01:15".
     */
    public static String formatSecondsToTime(int seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * "yyyyMMdd" to "MM.dd", e.g. "20240501" gives "05.01"; other text is returned as it is.
     */
    public static String formatDateString(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date);
            return parsed == null ? date : new SimpleDateFormat("MM.dd", Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
