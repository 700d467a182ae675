/*
 * Gives every item in the attached RecyclerView fixed extra space of 32 above and 10 below, after
 * the default offsets.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AddBleDeviceItemDecoration extends RecyclerView.ItemDecoration {
    final AddBleDeviceAllActivity owner;
    public AddBleDeviceItemDecoration(AddBleDeviceAllActivity activity) {
        this.owner = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // These values are raw pixels, not dp, so the visible gap changes with screen density.
        outRect.top = 32;
        outRect.bottom = 10;
    }
}
