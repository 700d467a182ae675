/*
 * Handles a tap on a row of the copy-card device list by making that row the selected one in both
 * the adapter and the activity, then redrawing the list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class CopyCardDeviceItemClickListener implements ItemClickListener {
    final CopyCarddeviceListActivity this$0;

    public CopyCardDeviceItemClickListener(CopyCarddeviceListActivity copyCarddeviceListActivity) {
        this.this$0 = copyCarddeviceListActivity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        // The adapter's selected row and the activity's current position are set to the same index
        // so they stay in step, and notifyDataSetChanged redraws every row so the old and new
        // selections both re-render.
        CopyCarddeviceListActivity.getAdapter(this.this$0).setThisPosition(i);
        CopyCarddeviceListActivity.setCurPosition(this.this$0, i);
        CopyCarddeviceListActivity.getAdapter(this.this$0).notifyDataSetChanged();
    }
}
