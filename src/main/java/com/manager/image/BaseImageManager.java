/*
 * Base for image managers that keep downloaded pictures in a local cache directory. The
 * constructor creates that directory when a path is given. Subclasses build file paths under
 * cachePath for the current devId and read cached files back through getLocalBitmap. They report
 * download and delete outcomes, with the caller's sequence number, through OnImageManagerListener.
 */
package com.manager.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 图片管理基类：图片缓存在本地目录，下载和删除的结果回调给监听者
 */
public abstract class BaseImageManager {

    public final String cachePath;
    public String devId;
    public OnImageManagerListener onImageManagerListener;

    public BaseImageManager(String cachePath) {
        this.cachePath = cachePath;
        if (cachePath != null) {
            // mkdirs also creates missing parent directories; its result is ignored, and an
            // existing directory is left as it is.
            new File(cachePath).mkdirs();
        }
    }

    public void setOnImageManagerListener(OnImageManagerListener onImageManagerListener) {
        this.onImageManagerListener = onImageManagerListener;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * 本地缓存的图片，没有则为null
     */
    public Bitmap getLocalBitmap(String path) {
        // A null path or a missing file returns null without decoding; decodeFile can still return
        // null for a file it cannot decode.
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    public interface OnImageManagerListener {

        /**
         * @param isSuccess 是否下载成功
         * @param imagePath 图片保存路径
         * @param bitmap    下载到的图片，失败为null
         */
        void onDownloadResult(boolean isSuccess, String imagePath, Bitmap bitmap, int mediaType, int seq);

        void onDeleteResult(boolean isSuccess, int seq);
    }
}
