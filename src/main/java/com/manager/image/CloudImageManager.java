/*
 * Fetches cloud video thumbnails and alarm pictures for devId, checking the cache first. Each
 * request builds a file name under cachePath and, if that file decodes, returns the cached bitmap
 * at once. Otherwise it asks CloudDirectory or MpsClient to download to that same path. Only a
 * negative return from starting the download is reported here as a failure; this class does not
 * report the outcome of a download that started. The seq value lets the listener match each result
 * to its request.
 */
package com.manager.image;

import android.graphics.Bitmap;

import com.lib.Mps.MpsClient;
import com.lib.cloud.CloudDirectory;
import com.lib.sdk.bean.alarm.AlarmInfo;
import com.lib.sdk.bean.cloudmedia.CloudMediaFileInfoBean;

import java.io.File;

/**
 * 云存储图片管理：云录像缩略图和报警图片的下载与本地缓存
 */
public class CloudImageManager extends BaseImageManager {

    public CloudImageManager(String cachePath) {
        super(cachePath);
    }

    /**
     * 缩略图缓存文件：设备序列号_开始时间.jpg
     */
    public String getThumbPath(CloudMediaFileInfoBean info) {
        // devId is read at call time, so setDevId must come first; while devId is unset, the name
        // begins with "null".
        return cachePath + File.separator + devId + "_" + info.getStartTimes() + ".jpg";
    }

    public String getThumbPath(AlarmInfo info) {
        return cachePath + File.separator + devId + "_" + info.getId() + ".jpg";
    }

    /**
     * 下载云录像的缩略图；已缓存的直接回调
     */
    public void downloadVideoThumb(CloudMediaFileInfoBean info, int seq, int width, int height) {
        String path = getThumbPath(info);
        Bitmap bitmap = getLocalBitmap(path);
        if (bitmap != null) {
            if (onImageManagerListener != null) {
                onImageManagerListener.onDownloadResult(true, path, bitmap, 0, seq);
            }
            return;
        }
        // The download writes straight to the cache path, so a later call finds the file there.
        int ret = CloudDirectory.DownloadThumbnail(0, devId, info.getStartTimes(), path, width, height, seq);
        if (ret < 0 && onImageManagerListener != null) {
            onImageManagerListener.onDownloadResult(false, path, null, 0, seq);
        }
    }

    /**
     * 下载报警图片；已缓存的直接回调
     */
    public void downloadImage(AlarmInfo info, int seq) {
        String path = getThumbPath(info);
        Bitmap bitmap = getLocalBitmap(path);
        if (bitmap != null) {
            if (onImageManagerListener != null) {
                onImageManagerListener.onDownloadResult(true, path, bitmap, 0, seq);
            }
            return;
        }
        int ret = MpsClient.DownloadAlarmImage(0, devId, path, info.getId(), 0, 0, seq);
        if (ret < 0 && onImageManagerListener != null) {
            onImageManagerListener.onDownloadResult(false, path, null, 0, seq);
        }
    }

    /**
     * @param isThumb 缩略图（当前只缓存缩略图）
     */
    public Bitmap getPicBitmap(CloudMediaFileInfoBean info, boolean isThumb) {
        return getLocalBitmap(getThumbPath(info));
    }

    public Bitmap getPicBitmap(AlarmInfo info, boolean isThumb) {
        return getLocalBitmap(getThumbPath(info));
    }
}
