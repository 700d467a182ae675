/*
 * Smooth scroller that, when it scrolls vertically, lines the target item up with the top edge of
 * the list.
 */
package com.xm.ui.widget.searchbar.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopLinearSmoothScroller extends LinearSmoothScroller {
    public TopLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        // -1 is LinearSmoothScroller.SNAP_TO_START, so the child's top is aligned with the
        // parent's top.
        return -1;
    }
}
