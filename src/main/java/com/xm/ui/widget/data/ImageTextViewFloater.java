/*
 * A floater whose marker is an ImageTextView with white text, placed in a fixed square frame.
 */
package com.xm.ui.widget.data;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import com.utils.XUtils;
import com.xm.ui.widget.ImageTextView;

/**
 * The raw Floater type makes mMarker a plain View, hence the casts below.
 */
public final class ImageTextViewFloater extends Floater {
    public ImageTextViewFloater(Context context, AttributeSet attrs, int defStyleAttr, String monitorMode) {
        super(context, attrs, defStyleAttr, monitorMode);
    }

    @Override
    public void createMarker(Context context) {
        // createMarker runs from the Floater constructor, before this class's own body.
        mMarker = new ImageTextView(context);
        ((ImageTextView) mMarker).setTextColor(Color.WHITE);
        ((ImageTextView) mMarker).setTextSize(XUtils.dp2px(getContext(), 12));
        ((ImageTextView) mMarker).getTextView().setPadding(0, 0, 0, XUtils.sp2px(getContext(), 10.0F));
        // The 60-sp square fixes the marker width that Floater uses for centering.
        addView(mMarker, new LayoutParams(XUtils.sp2px(getContext(), 60.0F), XUtils.sp2px(getContext(), 60.0F), Gravity.TOP | Gravity.LEFT));
    }


}
