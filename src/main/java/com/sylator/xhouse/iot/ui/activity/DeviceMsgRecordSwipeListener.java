/*
 * Load-more asks for the next page unless an earlier response has set isNodata, in which case it
 * only shows the no-more toast. Refresh empties both lists, resets pageNo to 1 and clears
 * isNodata, then queries again. Both paths rely on queryMsgRecords reading pageNo.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

/**
 * Paging and refresh callbacks for the device message list.
 */
public final class DeviceMsgRecordSwipeListener implements SwipeRecyclerView.OnSwipeRecyclerViewListener {
    final DeviceMsgRecordActivity owner;

    public DeviceMsgRecordSwipeListener(DeviceMsgRecordActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadNext() {
        if (this.owner.isNodata) {
            this.owner.showToastShort(this.owner.getString(R.string.opt_log_txt_no_more));
        } else {
            this.owner.pageNo++;
            this.owner.queryMsgRecords();
        }
        // Called on both branches so the load indicator stops even when no request is made.
        this.owner.swiperefreshlayout.complete();
    }

    @Override
    public final void onRefresh() {
        // The shown lists are emptied and paging reset to page 1 before the request.
        DeviceMsgRecordActivity.getDataList(this.owner).clear();
        this.owner.pageNo = 1;
        this.owner.isNodata = false;
        DeviceMsgRecordActivity.getRfDeviceOperateVoList(this.owner).clear();
        DeviceMsgRecordActivity.getAdapter(this.owner).notifyDataSetChanged();
        this.owner.queryMsgRecords();
    }
}
