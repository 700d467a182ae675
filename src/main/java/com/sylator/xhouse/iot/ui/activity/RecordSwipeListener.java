/*
 * Handles paging on the RF device operation record list: pull-to-refresh starts again from page 1,
 * and load-next asks for the page after the current one.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

public final class RecordSwipeListener implements SwipeRecyclerView.OnSwipeRecyclerViewListener {
    final RfDeviceOptRecordActivity owner;

    public RecordSwipeListener(RfDeviceOptRecordActivity rfDeviceOptRecordActivity) {
        this.owner = rfDeviceOptRecordActivity;
    }

    @Override
    public final void onLoadNext() {
        // The load-more flag is set before notifyDataSetChanged, so the adapter redraws with the
        // new state.
        RfDeviceOptRecordActivity.setLoadMore(this.owner, true);
        RfDeviceOptRecordActivity.getAdapter(this.owner).notifyDataSetChanged();
        // The page number goes up before loading; for example, page 2 becomes 3 and page 3 is
        // requested.
        RfDeviceOptRecordActivity.setPage(this.owner, RfDeviceOptRecordActivity.getPage(this.owner) + 1);
        this.owner.loadPage(RfDeviceOptRecordActivity.getPage(this.owner));
        // The swipe view's loading state ends right after the request is issued, without waiting
        // for the data.
        RfDeviceOptRecordActivity.getSwipeRecyclerView(this.owner).complete();
    }

    @Override
    public final void onRefresh() {
        RfDeviceOptRecordActivity.setLoadMore(this.owner, false);
        // The old records are cleared and the page is reset to 1, so the reload does not add onto
        // stale rows.
        RfDeviceOptRecordActivity.getRecordList(this.owner).clear();
        RfDeviceOptRecordActivity.getAdapter(this.owner).notifyDataSetChanged();
        RfDeviceOptRecordActivity.setPage(this.owner, 1);
        this.owner.loadPage(RfDeviceOptRecordActivity.getPage(this.owner));
    }
}
