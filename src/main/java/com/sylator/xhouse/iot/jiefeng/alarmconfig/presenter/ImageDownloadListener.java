/*
 * Passes each image download outcome, the success flag and the bitmap, straight to the presenter's
 * picture view. Delete results are not forwarded.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter;

import android.graphics.Bitmap;

import com.manager.image.BaseImageManager;

public final class ImageDownloadListener implements BaseImageManager.OnImageManagerListener {
    final AlarmListPresenter presenter;

    public ImageDownloadListener(final AlarmListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDownloadResult(final boolean b, final String s, final Bitmap bitmap, final int n, final int n2) {
        // The bitmap is handed over even when b is false. The file name and the two int arguments
        // are not used.
        AlarmListPresenter.getPicView(this.presenter).onShowPicResult(b, bitmap);
    }

    @Override
    public void onDeleteResult(final boolean b, final int n) {
    }
}
