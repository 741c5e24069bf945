package com.obvitec.wefunbbs.utils;

import android.os.SystemClock;

/**
 * Guards against a second tap sent before the first one's request is done.
 */
public class PreventDuplicateClicksUtils {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when the last accepted click was less than a second ago.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
