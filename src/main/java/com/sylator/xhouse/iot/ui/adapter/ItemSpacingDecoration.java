/*
 * Adds a fixed vertical gap to every item: 32 above and 10 below, with no horizontal offset.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final AddDeviceRightAdapter adapter;

    public ItemSpacingDecoration(AddDeviceRightAdapter addDeviceRightAdapter) {
        this.adapter = addDeviceRightAdapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // These are raw pixels, not dp, so the visible gap changes with screen density.
        outRect.top = 32;
        outRect.bottom = 10;
    }
}
