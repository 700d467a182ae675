package com.sylator.xhouse.iot.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Utility for saving media to the system album.
 *
 * <ul>
 *   <li>{@link #saveToAlbum} — copies a recorded file to the device's public
 *       DCIM/{@link #ALBUM_FOLDER} via MediaStore (Android 10+) or legacy filesystem (< Android 10).</li>
 *   <li>{@link #saveToAlbumAsync} — runs on a single-thread executor to avoid blocking the caller.</li>
 * </ul>
 */
public abstract class AlbumUtils {
    private static final String TAG = "AlbumUtils";

    /** Public album folder name shown in the system gallery. */
    public static final String ALBUM_FOLDER = "XHouseIoT";

    /**
     * One worker thread runs saves one at a time, so name checks and copies for different files
     * never interleave.
     */
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor();
    private static final int BUFFER_SIZE = 64 * 1024;

    /**
     * Copy a recorded file to the system album asynchronously.
     *
     * @param isVideo     true for videos (.mp4), false for snapshots (.jpg)
     * @param deleteAfter whether to delete the source file after copying
     * @param sourcePath  absolute path of the file to import
     * @param context     application or activity context
     */
    public static void saveToAlbumAsync(boolean isVideo,
                                        boolean deleteAfter,
                                        String sourcePath,
                                        Context context) {
        // Null context or empty path is dropped silently and nothing is queued.
        if (context == null || TextUtils.isEmpty(sourcePath)) {
            return;
        }
        // Falls back to the given context when no application context is available.
        Context appCtx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        POOL.execute(new SaveToAlbumTask(isVideo, deleteAfter, sourcePath, appCtx));
    }

    /**
     * Blocking save implementation. Waits for the file to stop growing, then copies to
     * MediaStore (Android 10+) or the legacy filesystem (< Android 10).
     */
    public static void saveToAlbum(boolean isVideo,
                            boolean deleteAfter,
                            String sourcePath,
                            Context appCtx) {
        File file = new File(sourcePath);

        // Waits for a file that may still be being written: videos get up to 3000 ms, images 1200
        // ms, polled every 150 ms.
        long waitMs = isVideo ? 3000L : 1200L;
        long start = System.currentTimeMillis();
        // -2 never equals a real reading (-1 means missing), so the first poll can never count as
        // stable.
        long lastLen = -2;
        while (System.currentTimeMillis() - start < waitMs) {
            long len = file.exists() ? file.length() : -1;
            // Stable means two polls 150 ms apart show the same non-zero size. On timeout the save
            // still goes ahead if the file is non-empty.
            if (len > 0 && len == lastLen) {
                break; // File size stabilised
            }
            lastLen = len;
            try {
                Thread.sleep(150);
            } catch (InterruptedException ie) {
                // Restores the interrupt flag and stops waiting; the size check below still
                // decides.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // A missing or empty file is never imported, and the source is never deleted.
        if (!file.exists() || file.length() <= 0) {
            CameraLogUtils.logConcatError("file not ready: ", sourcePath, TAG);
            return;
        }

        // ── Insert into system gallery ──

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ — use MediaStore API
            ContentResolver resolver = appCtx.getContentResolver();
            Uri collection = isVideo
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, isVideo ? (file.getName().toLowerCase(Locale.ROOT).endsWith(".mp4") ? "video/mp4" : "video/*") : (file.getName().toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg"));
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + ALBUM_FOLDER);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1); // Mark incomplete so other apps skip it
            Uri targetUri = null;
            try {
                targetUri = resolver.insert(collection, values);
                if (targetUri == null) {
                    Log.e(TAG, "insert into MediaStore returned null");
                    return;
                }
                boolean copied = copyToMediaStore(resolver, file, targetUri);
                if (!copied) {
                    // Clean up the empty placeholder entry on failure
                    resolver.delete(targetUri, null, null);
                    // Returns before the source is deleted, so a failed copy keeps the original.
                    return;
                }
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0); // Mark complete — visible to gallery
                // Only after this update does the entry stop being pending.
                resolver.update(targetUri, values, null, null);
            } catch (Throwable t) {
                // Any failure after insert removes the row so no pending entry is left behind.
                Log.e(TAG, "MediaStore save failed: " + t);
                if (targetUri != null) {
                    try {
                        resolver.delete(targetUri, null, null);
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
        } else {
            // Android 9 and below — use legacy filesystem API + MediaScanner
            File albumDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    ALBUM_FOLDER);
            if (!albumDir.exists() && !albumDir.mkdirs()) {
                Log.e(TAG, "create album dir failed: " + albumDir);
                return;
            }
            File dest = new File(albumDir, file.getName());
            // Existing files are never overwritten. Example: with "a.jpg" taken, the loop tries
            // "a_1.jpg", then "a_2.jpg", and so on.
            if (dest.exists()) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                // A dot at index 0, as in ".nomedia", is not treated as an extension, which gives
                // ".nomedia_1".
                String base = dot > 0 ? name.substring(0, dot) : name;
                String ext = dot > 0 ? name.substring(dot) : "";
                int seq = 1;
                while (new File(albumDir, name).exists()) {
                    name = base + "_" + seq + ext;
                    seq++;
                }
                dest = new File(albumDir, name);
            }
            FileInputStream fis = null;
            OutputStream os = null;
            try {
                fis = new FileInputStream(file);
                os = new FileOutputStream(dest);
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                while ((len = fis.read(buffer)) > 0) {
                    os.write(buffer, 0, len);
                }
                os.flush();
            } catch (Throwable t) {
                Log.e(TAG, "legacy save failed: " + t);
                // Removes a partly written copy; the source is kept because of the return.
                dest.delete(); // Clean up on failure
                return;
            } finally {
                closeQuietly(fis);
                closeQuietly(os);
            }
            // Notify the system media scanner so the file appears in gallery
            MediaScannerConnection.scanFile(
                    appCtx,
                    new String[]{dest.getAbsolutePath()},
                    null,
                    null);
        }

        Log.d(TAG, "saved to album: " + file.getName());

        // Reached only when one of the two branches has completed a save.
        if (deleteAfter) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /** Copy file content to a MediaStore Uri stream. */
    public static boolean copyToMediaStore(ContentResolver resolver, File src, Uri target) {
        FileInputStream fis = null;
        OutputStream os = null;
        try {
            os = resolver.openOutputStream(target);
            if (os == null) {
                return false;
            }
            fis = new FileInputStream(src);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = fis.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
            os.flush();
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "copy to MediaStore failed: " + t);
            return false;
        } finally {
            closeQuietly(fis);
            closeQuietly(os);
        }
    }

    /** Close resource silently, swallowing exceptions. */
    public static void closeQuietly(Closeable closeable) {
        // Null is accepted, so callers can close streams that were never opened.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}
