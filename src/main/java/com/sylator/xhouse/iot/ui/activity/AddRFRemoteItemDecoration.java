/*
 * Gives every RecyclerView item a fixed offset in pixels: 10 above, 10 below and 15 on the right.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AddRFRemoteItemDecoration extends RecyclerView.ItemDecoration {

    final AddRFRemoteActivity activity;

    public AddRFRemoteItemDecoration(AddRFRemoteActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default call zeroes the rectangle first, so the left edge stays at 0.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = 10;
        outRect.bottom = 10;
        outRect.right = 15;

    }
}
