package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal list; layout requests are made while holding layoutLock.
 */
public class HorizontalListView extends HorizontalScrollView {

    public final Object layoutLock = new Object();

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
