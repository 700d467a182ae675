package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.util.Log;

import com.sylator.xhouse.iot.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class TimeUtils2 {

    /**
     * Always 0.
     */
    public static final int ZERO = Calendar.SUNDAY - Calendar.SUNDAY;

    /** Formats timestamps as {@code yyyy-MM-dd HH:mm:ss}. */
    static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** Formats a time as a short 24-hour {@code HH:mm} label. */
    static SimpleDateFormat hmFormatter = new SimpleDateFormat("HH:mm");

    /**
     * Format a duration in seconds to human-readable string.
     *
     * @param second Duration in seconds.
     * @return Formatted duration string (e.g. "1:02:03", "2:03", "5s").
     */
    public static String formatDuration(Long second) {
        // Example: 3723 s gives "1:2:3"; minutes and seconds are not zero-padded. 125 gives "2:5",
        // 5 gives "5s".
        int time = (int) (long) second;
        int minute = 0;
        int hour = 0;
        if (time >= 60) {
            minute = time / 60;
            time %= 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute %= 60;
        }
        if (hour != 0) {
            return hour + ":" + minute + ":" + time;
        } else {
            if (minute == 0) {
                return time + "s";
            }
            return minute + ":" + time;
        }
    }

    /** Returns current time in seconds since epoch as string. */
    public static String currentTimeSeconds() {
        return System.currentTimeMillis() / 1000 + "";
    }

    /**
     * Returns the localized weekday short name for the given timestamp.
     * <p>
     * <strong>Note:</strong> The input {@code cur} is treated as epoch <strong>milliseconds</strong>.
     * </p>
     *
     * @param ctx Android context for string resources.
     * @param cur Timestamp in epoch milliseconds.
     * @return Localized weekday string or empty string if cur is zero.
     */
    public static String getWeekdayName(Context ctx, long cur) {
        // Zero is treated as "no time" and gives an empty label.
        if (cur == 0) {
            return "";
        }
        // Uses the device default time zone, so the weekday can differ from the server's.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(cur));
        String dateString = null;
        int week = cal.get(Calendar.DAY_OF_WEEK);
        if (week == Calendar.SUNDAY) {
            dateString = ctx.getString(R.string.utils_week_sun);
        } else if (week == Calendar.MONDAY) {
            dateString = ctx.getString(R.string.utils_week_mon);
        } else if (week == Calendar.TUESDAY) {
            dateString = ctx.getString(R.string.utils_week_tue);
        } else if (week == Calendar.WEDNESDAY) {
            dateString = ctx.getString(R.string.utils_week_wen);
        } else if (week == Calendar.THURSDAY) {
            dateString = ctx.getString(R.string.utils_week_thu);
        } else if (week == Calendar.FRIDAY) {
            dateString = ctx.getString(R.string.utils_week_fri);
        } else if (week == Calendar.SATURDAY) {
            dateString = ctx.getString(R.string.utils_week_sat);
        }
        return dateString;
    }

    /**
     * Check whether the event timestamp is considered timeout vs current time.
     * Treats differences over 180 seconds as timeout.
     *
     * @param time Timestamp string in seconds.
     * @return true if timeout.
     */
    public static boolean isTimeOut(String time) {
        try {
            // Both times go through the same seconds-precision format, so the difference is in
            // whole seconds.
            Date date = dateTimeFormat.parse(formatTimestamp(currentTimeSeconds()));
            // A null or empty time formats to "", fails to parse, and is reported as timed out.
            // Non-numeric text throws NumberFormatException, which is not caught here.
            String timeNew = formatTimestamp(time);
            Date date1 = dateTimeFormat.parse(timeNew);
            long diff = (date.getTime() - date1.getTime()) / 1000L;
            // Exactly 180 s is still not a timeout; 181 s is.
            if (diff > 180) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("isTimeOut", "isTimeOut: " + e.getMessage());
            return true;
        }
        return false;
    }

    /** Formats seconds-since-epoch string to display format. */
    public static String formatTimestamp(String seconds) {
        if (seconds == null || "".equals(seconds)) {
            return "";
        }
        // Input must fit in an int and be in seconds; it is multiplied to milliseconds as a long.
        return dateTimeFormat.format(new Date(Integer.parseInt(seconds) * 1000L));
    }

    /**
     * Formats the seconds left of a countdown, the same way as formatDuration (e.g. "2s").
     */
    public static String formatCountDown(Long second) {
        return formatDuration(second);
    }
}
