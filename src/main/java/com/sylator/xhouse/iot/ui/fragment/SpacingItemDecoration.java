/*
 * Gives every RecyclerView item the same vertical spacing, 32 above and 20 below, whatever its
 * position.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    final AddWifiDeviceBleFragment addWifiDeviceBleFragment;

    public SpacingItemDecoration(AddWifiDeviceBleFragment addWifiDeviceBleFragment){
        this.addWifiDeviceBleFragment = addWifiDeviceBleFragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // These values are raw pixels, not density-independent units, so the gaps look smaller on
        // denser screens.
        outRect.top = 32;
        outRect.bottom = 20;
    }


}
