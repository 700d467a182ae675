/*
 * Pages an operation-log list in response to swipe gestures on the owning
 * EGCDeviceOptRecordActivity. Loading the next page increments pageNo and requests more unless
 * isNodata is set. A refresh clears both lists, resets pageNo to 1, clears isNodata and requests
 * again.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

public final class EGCDeviceOptRecordListener implements SwipeRecyclerView.OnSwipeRecyclerViewListener {
    final EGCDeviceOptRecordActivity owner;

    public EGCDeviceOptRecordListener(EGCDeviceOptRecordActivity eGCDeviceOptRecordActivity) {
        this.owner = eGCDeviceOptRecordActivity;
    }

    @Override
    public final void onLoadNext() {
        // complete() runs after either branch, so the swipe indicator stops even when no request
        // is made.
        if (this.owner.isNodata) {
            EGCDeviceOptRecordActivity eGCDeviceOptRecordActivity = this.owner;
            eGCDeviceOptRecordActivity.showToastShort(eGCDeviceOptRecordActivity.getString(R.string.opt_log_txt_no_more));
        } else {
            this.owner.pageNo++;
            this.owner.requestOperateLog();
        }
        this.owner.swiperefreshlayout.complete();
    }

    @Override
    public final void onRefresh() {
        // The adapter is notified right after the clear, so removed rows disappear before the
        // first page returns.
        EGCDeviceOptRecordActivity.getDataList(this.owner).clear();
        this.owner.pageNo = 1;
        this.owner.isNodata = false;
        EGCDeviceOptRecordActivity.getRfDeviceOperateVoList(this.owner).clear();
        EGCDeviceOptRecordActivity.getAdapter(this.owner).notifyDataSetChanged();
        this.owner.requestOperateLog();
    }
}
