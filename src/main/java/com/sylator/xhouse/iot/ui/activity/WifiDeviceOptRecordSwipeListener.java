/*
 * Drives refresh and load-more for the Wifi device operation record list. Refresh clears the
 * grouped and raw records, goes back to page 1 and queries again. Load-more asks for the next page
 * unless the activity has marked that no more data remains.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

public final class WifiDeviceOptRecordSwipeListener implements SwipeRecyclerView.OnSwipeRecyclerViewListener {
	final WifiDeviceOptRecordActivity owner;

	public WifiDeviceOptRecordSwipeListener(WifiDeviceOptRecordActivity wifiDeviceOptRecordActivity) {
		this.owner = wifiDeviceOptRecordActivity;
	}

	@Override
	public final void onRefresh() {
		WifiDeviceOptRecordActivity.getRecordGroups(this.owner).clear();
		this.owner.pageNo = 1;
		this.owner.isNodata = false;
		WifiDeviceOptRecordActivity.getRfDeviceOperateVoList(this.owner).clear();
		// The adapter is told the data changed before the query, so the cleared list shows while
		// the new data loads.
		WifiDeviceOptRecordActivity.getAdapter(this.owner).notifyDataSetChanged();
		this.owner.queryOperateLog();
	}

	@Override
	public final void onLoadNext() {
		if (this.owner.isNodata) {
			this.owner.showToastShort(this.owner.getString(R.string.opt_log_txt_no_more));
		} else {
			this.owner.pageNo = this.owner.pageNo + 1;
			this.owner.queryOperateLog();
		}
		// Both load-more paths reach this line, including the no-more-data case, where no query is
		// sent.
		this.owner.swiperefreshlayout.complete();
	}
}
