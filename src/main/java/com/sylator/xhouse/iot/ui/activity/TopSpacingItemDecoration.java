/*
 * RecyclerView decoration created by RelayTimerHandler that puts 20 pixels above each item, the
 * first item included.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopSpacingItemDecoration extends RecyclerView.ItemDecoration {
    final RelayTimerHandler outer;

    public TopSpacingItemDecoration(RelayTimerHandler relayTimerHandler) {
        this.outer = relayTimerHandler;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The base call sets all offsets to zero first, so the right and bottom offsets stay zero.
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.left = 0;
        rect.top = 20;
    }
}
