/*
 * Formats a count of seconds as clock text.
 */
package com.utils;

import java.util.Locale;

/**
 * 时间格式
 */
public class TimeUtils {

    /**
     * 秒数显示为 HH:mm:ss，如 3725 为 01:02:05
     */
    public static String formatTimes(int seconds) {
        // Hours do not wrap at 24, so 90000 seconds gives 25:00:00.
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
