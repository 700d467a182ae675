/*
 * Plain horizontal scroll container; it adds nothing beyond the HorizontalScrollView it passes its
 * attributes to.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal list of the camera screens.
 */
public class HorizontalListViewXmeye extends HorizontalScrollView {

    public HorizontalListViewXmeye(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
