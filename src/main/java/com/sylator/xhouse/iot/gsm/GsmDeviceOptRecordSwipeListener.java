/*
 * Handles pull-to-refresh and load-more on the operation record list. A refresh empties the shown
 * rows and reloads the logs, while load-more fetches nothing and only ends the indicator with a
 * no-more toast.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

public final class GsmDeviceOptRecordSwipeListener implements SwipeRecyclerView.OnSwipeRecyclerViewListener {
    final GsmDeviceOptRecordActivity activity;

    public GsmDeviceOptRecordSwipeListener(GsmDeviceOptRecordActivity gsmDeviceOptRecordActivity) {
        activity = gsmDeviceOptRecordActivity;
    }

    @Override
    public void onRefresh() {
        GsmDeviceOptRecordActivity.getDataList(activity).clear();
        // The adapter is told about the emptied list before the reload starts.
        GsmDeviceOptRecordActivity.getAdapter(activity).notifyDataSetChanged();
        activity.loadOperateLogs();
    }

    @Override
    public void onLoadNext() {
        // No further page is requested; complete() only ends the loading state.
        activity.swiperefreshlayout.complete();
        activity.showToastShort(activity.getString(R.string.opt_log_txt_no_more));
    }
}
