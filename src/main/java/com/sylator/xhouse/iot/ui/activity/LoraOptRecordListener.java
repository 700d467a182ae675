/*
 * Swipe-list callbacks for the LoRa operation log screen: a refresh reloads the log from scratch,
 * while load-more never fetches a further page.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

public final class LoraOptRecordListener implements SwipeRecyclerView.OnSwipeRecyclerViewListener {
    final LoraDeviceOptRecordActivity owner;

    public LoraOptRecordListener(LoraDeviceOptRecordActivity owner) {
        this.owner = owner;
    }

    public final void onLoadNext() {
        owner.swiperefreshlayout.complete();
        owner.showToastShort(owner.getString(R.string.opt_log_txt_no_more));
    }

    public final void onRefresh() {
        // Clearing and notifying before loadOperateLog keeps the old rows from staying on screen
        // while the new log loads.
        LoraDeviceOptRecordActivity.getLoraOperateLogVoList(owner).clear();
        LoraDeviceOptRecordActivity.getAdapter(owner).notifyDataSetChanged();
        owner.loadOperateLog();
    }
}
