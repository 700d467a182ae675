/*
 * List decoration that puts a 20-pixel gap above every item and no left inset.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 设置每个条目的间距
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    final RfTimerHandler mTi;
    public ItemSpacingDecoration(RfTimerHandler ti){
        this.mTi =ti;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = 0;
        // Offsets are in raw pixels, so the gap is not scaled by screen density, and the first
        // item gets it too.
        outRect.top = 20;
    }
}
