package com.sylator.xhouse.iot.common.utils;

import java.util.Calendar;

/**
 * Time zone utility: get the current timezone offset (hours).
 */
public abstract class TimeZoneUtil {
    private static final String TAG = "TimeZoneUtil";

    private static String secondaryTimeZoneId = "UTC";

    /**
     * Get current timezone offset in hours (GMT offset with DST).
     *
     * @return timezone offset in hours (may be fractional, e.g. 5.5 for UTC+5:30)
     */
    public static float getTimeZoneOffsetHours() {
        // Reads the device default time zone at the current instant, so the result changes when
        // DST starts or ends.
        Calendar mCalendar = Calendar.getInstance();
        int mGMTOffset = mCalendar.get(Calendar.ZONE_OFFSET);
        long millis = mGMTOffset + mCalendar.get(Calendar.DST_OFFSET);
        // Example: UTC+5:30 with no DST gives 19,800,000 ms / 3,600,000 = 5.5; one hour of DST
        // adds 1.0.
        float timeOffset = millis / 3600000.0f;
        return timeOffset;
    }

}
