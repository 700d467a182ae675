package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.util.Log;

/**
 * Runs one album save on the AlbumUtils executor.
 */
public final class SaveToAlbumTask implements Runnable {

    /** Application context used for MediaStore operations. */
    final Context appContext;

    /** Absolute path of the file to import into the album. */
    final String filePath;

    /** Whether to insert into Video.Media (true) or Images.Media (false). */
    final boolean isVideo;

    /** Whether to delete the source file after a successful insert. */
    final boolean deleteSource;

    public SaveToAlbumTask(boolean isVideo, boolean deleteSource, String filePath, Context appContext) {
        this.appContext =  appContext;
        this.filePath = filePath;
        this.isVideo = isVideo;
        this.deleteSource = deleteSource;
    }

    @Override
    public final void run() {
        // Catches Throwable so a failed save is logged with its path instead of leaving the
        // executor's worker by an exception.
        try {
            Context context = this.appContext;
            String str = this.filePath;
            AlbumUtils.saveToAlbum(this.isVideo, this.deleteSource, str, context);
        } catch (Throwable t) {
            Log.e("AlbumUtils", "save to album failed: " + this.filePath + " , " + t);
        }
    }
}
