/*
 * Drives paging of the status record list. Load-more requests the next page unless the activity
 * has flagged that no data is left. Refresh clears both lists, resets to page 1 and reloads.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

/**
 * 智能设备记录列表刷新/加载监听器
 */
public final class SmartDeviceRecordListener implements SwipeRecyclerView.OnSwipeRecyclerViewListener {
    final SmartDeviceStatusRecordActivity activity;

    public SmartDeviceRecordListener(SmartDeviceStatusRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNext() {
        if (!activity.isNodata) {
            activity.pageNo++;
            activity.loadRecentStatusLogs();
        } else {
            activity.showToastShort(activity.getString(R.string.opt_log_txt_no_more));
        }
        // complete runs on both branches, so the load-more indicator stops even when nothing is
        // fetched.
        activity.swiperefreshlayout.complete();
    }

    @Override
    public void onRefresh() {
        SmartDeviceStatusRecordActivity.getDataList(activity).clear();
        activity.pageNo = 1;
        activity.isNodata = false;
        SmartDeviceStatusRecordActivity.getRecordList(activity).clear();
        SmartDeviceStatusRecordActivity.getAdapter(activity).notifyDataSetChanged();
        activity.loadRecentStatusLogs();
    }
}
