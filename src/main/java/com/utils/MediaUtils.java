/*
 * Keeps one instance holding the application context and inserts image files into the system
 * gallery through MediaStore.
 */
package com.utils;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

/**
 * 相册
 */
public class MediaUtils {

    public static MediaUtils instance;
    public final Context context;

    public MediaUtils(Context context) {
        // Keeping the application context rather than the caller's stops the shared instance from
        // holding on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context fixes the instance; contexts passed later are ignored.
     */
    public static synchronized MediaUtils getInstance(Context context) {
        if (instance == null) {
            instance = new MediaUtils(context);
        }
        return instance;
    }

    /**
     * 把图片存入相册，返回相册中的地址；失败为null
     */
    public String saveImage(String path) {
        try {
            // The file name is used as both title and description of the gallery entry.
            String name = new File(path).getName();
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), path, name, name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
