/*
 * Runs a one-time image load into a ClipViewLayout once a global layout pass has completed and the
 * views have been measured.
 */
package com.sylator.xhouse.iot.ui.views;

import android.net.Uri;
import android.view.ViewTreeObserver;

public final class CropLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ClipViewLayout clipViewLayout;
    final Uri uri;
    public CropLayoutListener(ClipViewLayout clipViewLayout, Uri uri) {
        this.clipViewLayout=clipViewLayout;
        this.uri=uri;
    }

    @Override
    public final void onGlobalLayout() {
        clipViewLayout.loadImage(uri);
        // Removing itself keeps later layout passes from calling loadImage again.
        ClipViewLayout.getImageView(clipViewLayout).getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
