package com.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 存储路径
 */
public class PathUtils {

    /**
     * App files on external storage (the app's own directory there), else internal files.
     */
    public static String getAndroidPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 内部数据目录
     */
    public static String getDataPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 相册目录
     */
    public static String getMediaPath(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }
}
