/*
 * Drives paging of operation logs on the record screen. A refresh clears both data lists, resets
 * to page 1, clears isNodata, and reloads. Loading the next page increments pageNo before calling
 * loadOperateLogs, unless isNodata is set, in which case a no-more toast is shown instead.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

public final class SmartDeviceRecordLoadListener implements SwipeRecyclerView.OnSwipeRecyclerViewListener {

    final SmartDeviceRecordActivity smartDeviceRecordActivity;

    public SmartDeviceRecordLoadListener(SmartDeviceRecordActivity recordActivity) {
        this.smartDeviceRecordActivity = recordActivity;
    }

    @Override
    public final void onLoadNext() {
        if (!this.smartDeviceRecordActivity.isNodata) {
            smartDeviceRecordActivity.pageNo++;
            smartDeviceRecordActivity.loadOperateLogs();
        } else {
            smartDeviceRecordActivity.showToastShort(smartDeviceRecordActivity.getString(R.string.opt_log_txt_no_more));
        }
        // Runs on both paths, so the loading indicator stops even when nothing is fetched.
        smartDeviceRecordActivity.swiperefreshlayout.complete();
    }

    @Override
    public final void onRefresh() {

        // The lists are emptied and the adapter is notified before the reload, so stale rows are
        // not shown while page 1 loads.
        SmartDeviceRecordActivity.getDataList(smartDeviceRecordActivity).clear();
        smartDeviceRecordActivity.pageNo = 1;
        smartDeviceRecordActivity.isNodata = false;
        SmartDeviceRecordActivity.getRfDeviceOperateVoList(smartDeviceRecordActivity).clear();
        SmartDeviceRecordActivity.getAdapter(smartDeviceRecordActivity).notifyDataSetChanged();

        smartDeviceRecordActivity.loadOperateLogs();
    }
}
