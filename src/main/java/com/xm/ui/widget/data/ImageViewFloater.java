/*
 * Supplies an image-based marker for the generic Floater: createMarker builds an ImageView held in
 * the inherited mMarker field, and setBitmap later fills it with a bitmap and a marker background.
 */
package com.xm.ui.widget.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xm.uilibrary.R;

/**
 * Description：图片形式的浮标
 */
public class ImageViewFloater extends Floater<ImageView> {
    @Override
    public void createMarker(Context context) {
        mMarker = new ImageView(context);
        // The marker keeps its natural size and is pinned to the parent's top-left corner.
        addView(mMarker, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));

    }


    /**
     * 设置此图片更新后需回收图片
     *
     * @param bitmap bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored, so the previous image and background stay as they were.
        if (bitmap != null) {
            mMarker.setImageBitmap(bitmap);
            mMarker.setBackgroundResource(R.drawable.floater_marker);
        }
    }

    public ImageViewFloater(Context context, AttributeSet attrs, int defStyleAttr, String monitorMode) {
        super(context, attrs, defStyleAttr, monitorMode);
    }
}
