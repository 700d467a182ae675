package com.xm.ui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows the picture file at imagePath once its renderer is ready.
 */
public class DisplayImageView extends RelativeLayout {

    public String imagePath;

    private final ImageView imageView;

    public DisplayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Decodes imagePath into the view; a missing path leaves the view empty.
     */
    public final void showImage() {
        if (imagePath != null) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
    }
}
