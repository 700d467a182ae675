package com.facebook.appevents.codeless;

import android.content.Context;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and toast steps shared by the record and calendar screens.
 */
public final class DateAndToastSteps {

    /**
     * The time as yyyy-MM-dd HH:mm:ss in UTC, the form the server takes.
     */
    public static String formatUtc(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * The first day of the current month at 00:00:00.000, local time.
     */
    public static Date startOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Whether the two dates fall on the same local day.
     */
    public static boolean isSameDay(Date first, Date second) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(first);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(second);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Shows the text in a short toast.
     */
    public static void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads yyyy-MM-dd HH:mm:ss as local time.
     */
    public static Date parseDateTime(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
    }
}
