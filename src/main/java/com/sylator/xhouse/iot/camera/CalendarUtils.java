package com.sylator.xhouse.iot.camera;

import java.util.Calendar;

/**
 * Calendar helpers for the date pickers.
 */
public abstract class CalendarUtils {
    /**
     * Returns the calendar field plus a plain offset, e.g. Calendar.MONTH with 1 gives the month
     * number 1-12.
     */
    public static int getCalendarFieldSum(Calendar calendar, int field, int offset) {
        return calendar.get(field) + offset;
    }

    /**
     * Appends field1's value and the separator to sb, then returns field2's value plus offset.
     */
    public static int appendCalendarFieldSum(Calendar calendar, int field1, StringBuilder sb, String separator, int field2, int offset) {
        sb.append(calendar.get(field1));
        sb.append(separator);
        return calendar.get(field2) + offset;
    }
}
