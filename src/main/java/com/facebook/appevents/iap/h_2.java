package com.facebook.appevents.iap;

import android.content.Context;
import android.net.Uri;

import com.sylator.xhouse.iot.photos.ImageCompressor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Number, length, time-text and image steps shared by many screens.
 */
public final class h_2 {

    /**
     * The decimal text as an int.
     */
    public static int a(String text) {
        return Integer.parseInt(text);
    }

    /**
     * The decimal text as a long.
     */
    public static long b(String text) {
        return Long.parseLong(text);
    }

    /**
     * Compresses the image at the path and returns the path of the compressed copy, or null when
     * it cannot be read.
     */
    public static String e(Context context, String path) {
        return ImageCompressor.compressImageFromUri(context, Uri.fromFile(new File(path)));
    }

    /**
     * The day of the time in milliseconds, as yyyy-MM-dd.
     */
    public static String i(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * The length of the text in UTF-8 bytes, which is what the device stores.
     */
    public static int n(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * A count of seconds as mm:ss.
     */
    public static String v(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A count of seconds as text such as "5s".
     */
    public static String w(long seconds) {
        return seconds + "s";
    }
}
