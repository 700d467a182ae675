package com.sylator.xhouse.iot.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for the stored background photo of the S6 detail screen. The loaded bitmap and a
 * failure are handed to ImageLoadCallback; returning false lets Glide still set the image.
 */
public final class PhotoLoadListener implements RequestListener<Bitmap> {
    final XH_S6_DetailActivity activity;
    final String photoPath;

    public PhotoLoadListener(XH_S6_DetailActivity activity, String photoPath) {
        this.activity = activity;
        this.photoPath = photoPath;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        new ImageLoadCallback(activity, photoPath).onLoadFailed();
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        new ImageLoadCallback(activity, photoPath).onBitmapLoaded(resource);
        return false;
    }
}
