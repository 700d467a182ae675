package com.facebook.appevents.iap;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.photos.ImageCompressor;
import com.sylator.xhouse.iot.photos.PhotoBean;
import com.sylator.xhouse.iot.photos.PhotoItem;
import com.sylator.xhouse.iot.ui.activity.SplashDeskTopActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Number, length, time-text and image steps shared by many screens.
 */
public final class ValueAndMediaSteps {

    /**
     * The decimal text as an int.
     */
    public static int parseInt(String text) {
        return Integer.parseInt(text);
    }

    /**
     * The decimal text as a long.
     */
    public static long parseLong(String text) {
        return Long.parseLong(text);
    }

    /**
     * Compresses the image at the path and returns the path of the compressed copy, or null when
     * it cannot be read.
     */
    public static String compressImage(Context context, String path) {
        return ImageCompressor.compressImageFromUri(context, Uri.fromFile(new File(path)));
    }

    /**
     * The day of the time in milliseconds, as yyyy-MM-dd.
     */
    public static String formatDay(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * The length of the text in UTF-8 bytes, which is what the device stores.
     */
    public static int utf8Length(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * A count of seconds as mm:ss.
     */
    public static String formatMinutesSeconds(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A count of seconds as text such as "5s".
     */
    public static String secondsText(long seconds) {
        return seconds + "s";
    }

    /**
     * Pins a home-screen shortcut named after the device. It opens the app through the desktop
     * launch screen with the device id as extra "deviceId"; shortcutId keeps one shortcut per
     * device. Launchers that cannot pin shortcuts are left alone.
     */
    public static void pinDeviceShortcut(Context context, Long deviceId, String name, String shortcutId) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return;
        }
        Intent intent = new Intent(context, SplashDeskTopActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("deviceId", deviceId);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, shortcutId)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }

    /**
     * The camera pictures and recordings saved in the folder, named deviceId_gg_seconds.png or
     * .mp4, grouped by day with the newest day and file first. An empty deviceId or date (as
     * yyyy-MM-dd) matches all. Null when the folder cannot be listed.
     */
    public static List<PhotoBean> listSavedMedia(Context context, String path, String deviceId, String date) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return null;
        }
        final Pattern pattern = Pattern.compile("(.+)_gg_(\\d+)\\.(png|mp4)");
        // Newest first: by the seconds in the name, files that do not match last.
        Arrays.sort(files, (a, b) -> Long.compare(secondsOf(pattern, b), secondsOf(pattern, a)));
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Map<String, PhotoBean> days = new LinkedHashMap<>();
        for (File file : files) {
            Matcher matcher = pattern.matcher(file.getName());
            if (!matcher.matches()) {
                continue;
            }
            String id = matcher.group(1);
            long timeMillis = Long.parseLong(matcher.group(2)) * 1000L;
            String day = dayFormat.format(new Date(timeMillis));
            if ((deviceId != null && !deviceId.isEmpty() && !deviceId.equals(id))
                    || (date != null && !date.isEmpty() && !date.equals(day))) {
                continue;
            }
            PhotoItem item = new PhotoItem();
            item.path = file.getPath();
            item.id = id;
            if ("png".equals(matcher.group(3))) {
                item.type = 1;
                item.bitmap_img = BitmapFactory.decodeFile(item.path);
            } else {
                item.type = 2;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, Uri.fromFile(file));
                    item.bitmap_first = retriever.getFrameAtTime();
                } catch (RuntimeException e) {
                    item.bitmap_first = null;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
            PhotoBean bean = days.get(day);
            if (bean == null) {
                bean = new PhotoBean();
                bean.time = String.valueOf(timeMillis);
                bean.path_list = new ArrayList<>();
                days.put(day, bean);
            }
            bean.path_list.add(item);
        }
        return new ArrayList<>(days.values());
    }

    private static long secondsOf(Pattern pattern, File file) {
        Matcher matcher = pattern.matcher(file.getName());
        return matcher.matches() ? Long.parseLong(matcher.group(2)) : -1L;
    }
}
