/*
 * Helpers for file paths, Uri copying and writing logs to disk. getFilePathFromUri turns a Uri
 * into a local path; for content Uris it reads the MediaStore DATA column and falls back to
 * copyUriToCache, which streams the content into a temp file in the app cache. saveCrashLog
 * gathers the package version and Build fields into key=value lines, adds a message and stack
 * traces, logs the result and writes it to its own timestamped file. writeLogFile appends a short
 * entry to a file for the current hour. Both writers share the static date formatters and the log
 * tag.
 */
package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.constants.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class FileLogUtils {
    /**
     * Second-level pattern; the millisecond suffix added in saveCrashLog gives each crash file its
     * own name.
     */
    private static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * Hour-level pattern, so writeLogFile puts every entry from the same hour into one file.
     */
    private static DateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd-HH");
    private static String TAG = "Exception";

    /**
     * Returns "" for null or empty input, otherwise the input unchanged; the mkdirs result is not
     * checked, so the returned path may still not exist.
     */
    public static String ensureDirectory(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return str;
    }

    /**
     * Returns the absolute path of the copy, or null if the stream cannot be opened or any step
     * throws; the temp file is left in the cache for the caller to use.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            Log.d(TAG, "Opening input stream for URI: " + uri.toString());
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                Log.e(TAG, "openInputStream returned null");
                return null;
            }
            // The name is unique per millisecond and always ends in .jpg, whatever the content
            // type.
            String str = "temp_" + System.currentTimeMillis() + ".jpg";
            File cacheDir = context.getCacheDir();
            Log.d(TAG, "Cache directory: " + cacheDir.getAbsolutePath());
            File file = new File(cacheDir, str);
            Log.d(TAG, "Temp file path: " + file.getAbsolutePath());
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            long totalBytes = 0;
            // Copies up to 4096 bytes at a time until read returns -1; a 10000-byte source takes
            // reads of 4096, 4096 and 1808 bytes.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                totalBytes += read;
            }
            Log.d(TAG, "File copied successfully, total bytes: " + totalBytes);
            fileOutputStream.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "Error copying URI to cache", e);
            return null;
        } finally {
            // Both streams are closed on the success and failure paths, each in its own try so one
            // failed close does not skip the other.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    Log.e(TAG, "Error closing outputStream", e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    Log.e(TAG, "Error closing inputStream", e);
                }
            }
        }
    }

    /**
     * Returns the length in bytes, or -1 when the path is empty, does not exist or names a
     * directory; a zero-length file gives 0, not -1.
     */
    public static long getImageFileSize(String str) {
        if (TextUtils.isEmpty(str)) {
            Log.w(TAG, "getImageFileSize: filePath is empty");
            return -1;
        }
        File file = new File(str);
        if (!file.exists()) {
            Log.w(TAG, "getImageFileSize: file not exists: " + str);
            return -1;
        }
        if (file.isFile()) {
            long length = file.length();
            Log.d(TAG, "getImageFileSize: " + str + ", size: " + length + " bytes");
            return length;
        }
        Log.w(TAG, "getImageFileSize: path is not a file: " + str);
        return -1;
    }

    /**
     * Returns null for a null Uri or an unrecognised scheme such as http, and the raw Uri path
     * when the scheme is missing or is file.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String path = null;
        if (uri == null) {
            Log.e(TAG, "URI is null");
            return null;
        }
        Log.d(TAG, "Processing URI: " + uri.toString());
        Log.d(TAG, "URI scheme: " + uri.getScheme());
        String scheme = uri.getScheme();
        if (scheme == null) {
            Log.d(TAG, "Scheme is null, using path directly");
            path = uri.getPath();
        } else if ("file".equalsIgnoreCase(scheme)) {
            Log.d(TAG, "File scheme detected");
            path = uri.getPath();

        } else if ("content".equalsIgnoreCase(scheme)) {
            // 处理 content:// 类型的URI
            Log.d(TAG, "Content scheme detected, trying to query MediaStore");
            Cursor query = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (query != null) {
                // Only the first row is read; getColumnIndex gives -1 when the provider does not
                // expose the DATA column.
                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex > -1) {
                        path = query.getString(columnIndex);
                        Log.d(TAG, "Query success, got path: " + path);
                    } else {
                        Log.w(TAG, "Column index not found");
                    }
                } else {
                    Log.w(TAG, "Cursor is empty");
                }
                // The cursor is closed before the copy fallback runs, on every path where the
                // query returned one.
                query.close();
            } else {
                Log.w(TAG, "Query returned null cursor");
            }
            
            // 如果查询失败或返回的路径为空，尝试使用 URI 流读取文件
            if (path == null || path.isEmpty()) {
                Log.d(TAG, "Query failed or returned empty, copying file to cache");
                try {
                    // The result here is a path in the cache, not the file's own location, and
                    // stays null if copying fails too.
                    path = copyUriToCache(context, uri);
                    if (path != null) {
                        Log.d(TAG, "Copy success, cached path: " + path);
                    } else {
                        Log.e(TAG, "Copy returned null");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Failed to copy file to cache", e);
                }
            }
        } else {
            Log.w(TAG, "Unknown scheme: " + scheme);
        }
        Log.d(TAG, "Final result: " + (path != null ? path : "null"));
        return path;
    }

    /**
     * exception supplies the stack trace and its cause chain, exception2 only its message;
     * exception2 must be non-null because getMessage is called on it without a check.
     */
    public static void saveCrashLog(Context context, Exception exception, Exception exception2) {
        // Maps string keys to string values; HashMap keeps no key order, so the report lines come
        // out in no fixed order.
        HashMap crashInfo = new HashMap();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                String versionName = packageInfo.versionName;
                if (versionName == null) {
                    versionName = "null";
                }
                String versionCode = "" + packageInfo.versionCode;
                crashInfo.put("versionName", versionName);
                crashInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // Reads each Build field statically; a field that cannot be read that way or holds null
        // throws, and the exception is logged and the field skipped, so the loop always finishes.
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                crashInfo.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (crashInfo.size() > 0) {
            for (Map.Entry entry : (Set<Map.Entry>) crashInfo.entrySet()) {
                stringBuffer.append(((String) entry.getKey()) + "=" + ((String) entry.getValue()) + "\n");
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // Report layout: the key=value lines, then exception2's message between the start and end
        // markers, then the stack traces.
        stringBuffer.append("\nstart------------\n");
        stringBuffer.append(exception2.getMessage());
        stringBuffer.append("\nend ------------\n");
        exception.printStackTrace(printWriter);
        // Each cause in the chain is printed again after the top-level trace.
        for (Throwable cause = exception.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        printWriter.close();
        stringBuffer.append(stringWriter.toString());
        String report = stringBuffer.toString();
        Log.e(TAG, report);
        // Name pattern is Exception-yyyy-MM-dd-HH-mm-ss-<millis>.log.
        String fileName = "Exception-" + formatter.format(new Date()) + "-" + System.currentTimeMillis() + ".log";
        File externalFilesDir = null;
        if (context != null) {
            externalFilesDir = context.getExternalFilesDir("exception");
            // Falls back to an exception folder under internal storage when external storage gives
            // no directory or it cannot be created.
            if (externalFilesDir == null || (!externalFilesDir.exists() && !externalFilesDir.mkdirs())) {
                // 回退到内部存储目录
                File filesDir = context.getFilesDir();
                File dir = new File(filesDir, "exception");
                if (!dir.exists() && !dir.mkdirs()) {
                    externalFilesDir = null;
                } else {
                    externalFilesDir = dir;
                }
            }
        }
        // With no usable directory, the report stays only in logcat.
        if (externalFilesDir == null) {
            Log.e(TAG, "no writable dir for exception log");
            return;
        }

        File file = new File(externalFilesDir, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // getBytes uses the platform default charset.
            fileOutputStream.write(report.getBytes());
            fileOutputStream.flush();
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * dir is joined directly to the file name, so it needs a trailing separator. For example,
     * "/sdcard/logs/" gives "/sdcard/logs/mainlog_yyyy-MM-dd-HH.txt".
     */
    public static void writeLogFile(String dir, String msg, String user) {
        // The entry holds the message, the user and the current server address from
        // AppConstants.currentHttpIP between start and end markers.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("\nstart------------\n");
        stringBuffer.append("msg=" + msg + ";\n");
        stringBuffer.append("user=" + user + ";\n");
        stringBuffer.append("当前serviceIp=" + AppConstants.currentHttpIP + ";\n");
        new PrintWriter(new StringWriter()).close();
        stringBuffer.append("\nend ------------\n");
        stringBuffer.append(new StringWriter().toString());
        try {
            String fileName = "mainlog_" + formatter2.format(new Date()) + ".txt";
            // Writes nothing, and reports nothing, unless external storage is mounted and dir is
            // non-empty.
            if (Environment.getExternalStorageState().equals("mounted") && dir != null && !"".equals(dir)) {
                File file = new File(dir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The stream opens in append mode, so each call within the same hour adds to that
                // hour's file.
                FileOutputStream fileOutputStream = new FileOutputStream(dir + fileName, true);
                try {
                    fileOutputStream.write(stringBuffer.toString().getBytes());
                } finally {
                    fileOutputStream.close();
                }
            }
        } catch (Exception e) {
            // Any I/O failure is logged and swallowed, so callers never see an exception.
            Log.e(TAG, "an error occured while writing file...", e);
        }
    }
}
