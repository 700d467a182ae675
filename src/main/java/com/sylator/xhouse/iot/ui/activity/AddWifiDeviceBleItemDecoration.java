/*
 * Gives every item in the add-device list a fixed gap of 32 pixels above and 10 below, keeping the
 * base class's left and right offsets.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AddWifiDeviceBleItemDecoration
        extends RecyclerView.ItemDecoration {
    final AddWifiDeviceBleActivity wifiBleActivity;
    public AddWifiDeviceBleItemDecoration(AddWifiDeviceBleActivity addWifiDeviceBleActivity) {
        wifiBleActivity = addWifiDeviceBleActivity;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // These are raw pixel values, not dp, so the visible spacing changes with screen density.
        rect.top = 32;
        rect.bottom = 10;
    }
}
