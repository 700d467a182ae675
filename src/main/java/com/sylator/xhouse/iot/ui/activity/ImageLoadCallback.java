/*
 * Receives a loaded image for the S6 detail activity and samples the colour of its centre pixel.
 * It stores that colour in the activity's circleCorol field and passes it to
 * updateCircleBackground. A load failure is only logged together with the photo path.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;

public final class ImageLoadCallback {
    final String $photoPath;
    final XH_S6_DetailActivity this$0;

    public ImageLoadCallback(XH_S6_DetailActivity activity, String photoPath) {
        this.this$0 = activity;
        this.$photoPath = photoPath;
    }

    public final void onBitmapLoaded(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        XH_S6_DetailActivity xH_S6_DetailActivity = this.this$0;
        // colour of the centre pixel, -1 when the bitmap is unusable
        int centreColor = -1;
        try {
            if (bitmap.isRecycled()) {
                centreColor = -1;
            } else {
                // The centre is found by integer division, so a 100×60 bitmap is sampled at (50,
                // 30).
                centreColor = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        xH_S6_DetailActivity.circleCorol = centreColor;
        this.this$0.updateCircleBackground(centreColor);
        Log.e("photoPath", "daozhe");
    }

    public final void onLoadFailed() {
        StringBuilder sb = new StringBuilder("Failed to load network image: ");
        cn.jiguang.a.LogAndViewSteps.logWithValue(this.$photoPath, "loadImage", sb);
    }
}
