/*
 * Supplies an ItemClickListener whose onItemClick does nothing, so item clicks where it is
 * attached have no effect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class EmptyItemClickListener implements ItemClickListener {
    final FeedbackDetailHandler owner;
    public EmptyItemClickListener(FeedbackDetailHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void onItemClick(View view, int i) {
    }
}
