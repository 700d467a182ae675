/*
 * Spacing for home device cards: 15 pixels on left and right, 10 above and 5 below each item, in
 * raw pixels.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeItemDecoration extends RecyclerView.ItemDecoration {

    final HomeDeviceFragment homeFragment;

    public HomeItemDecoration(HomeDeviceFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerview, state);
        rect.left = 15;
        rect.right = 15;
        // The gap between rows is one item's bottom plus the next item's top: 5 + 10 = 15 pixels.
        rect.top = 10;
        rect.bottom = 5;
    }
}
