package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormateUtil {

    private DateFormateUtil() {
    }

    /**
     * Formats a millisecond time stamp with the given pattern, e.g. "MM-dd HH:mm".
     */
    public static String timeStampDate(long timeStamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeStamp));
    }
}
