/*
 * Item-click callback whose onItemClick does nothing, so tapping an item has no effect; it keeps
 * the BleCardLogHandler it was given.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class ItemClickNoOpListener implements ItemClickListener {
    final BleCardLogHandler host;

    public ItemClickNoOpListener(BleCardLogHandler cardLogListHost) {
        this.host = cardLogListHost;
    }

    @Override
    public final void onItemClick(View view, int i) {
    }
}
