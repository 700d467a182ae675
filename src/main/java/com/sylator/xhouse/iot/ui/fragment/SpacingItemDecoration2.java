/*
 * RecyclerView decoration that gives every item fixed offsets of 60 pixels left and right and 40
 * pixels top and bottom, replacing whatever the super call set in the rect.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    final WifiRemoteRelayFragment relayFragment;

    public SpacingItemDecoration2(WifiRemoteRelayFragment relayFragment) {
        this.relayFragment = relayFragment;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        rect.left = 60;
        rect.right = 60;
        rect.top = 40;
        rect.bottom = 40;
    }

}
