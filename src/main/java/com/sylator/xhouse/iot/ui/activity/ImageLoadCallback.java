/*
 * Callback for an image load in XH_S6_DetailActivity. On success, it samples the colour at the
 * bitmap's centre, stores it in circleCorol and passes it to updateCircleBackground. On failure,
 * it only logs with the photo path.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;

public final class ImageLoadCallback {
    final String $photoPath;
    final XH_S6_DetailActivity this$0;

    public ImageLoadCallback(XH_S6_DetailActivity xH_S6_DetailActivity, String str) {
        this.this$0 = xH_S6_DetailActivity;
        this.$photoPath = str;
    }

    public final void onBitmapLoaded(Object obj) {
        // The argument is cast to Bitmap, so any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        XH_S6_DetailActivity xH_S6_DetailActivity = this.this$0;
        // colour of the centre pixel, -1 when the bitmap is unusable
        int iIntValue = -1;
        try {
            if (bitmap.isRecycled()) {
                iIntValue = -1;
            } else {
                // For a 100x60 bitmap the sampled pixel is (50, 30). If getPixel rejects the
                // coordinates with IllegalArgumentException, the value stays -1.
                iIntValue = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        xH_S6_DetailActivity.circleCorol = iIntValue;
        this.this$0.updateCircleBackground(iIntValue);
        Log.e("photoPath", "daozhe");
    }

    public final void onLoadFailed() {
        StringBuilder sb = new StringBuilder("Failed to load network image: ");
        cn.jiguang.a.b_2.m(this.$photoPath, "loadImage", sb);
    }
}
