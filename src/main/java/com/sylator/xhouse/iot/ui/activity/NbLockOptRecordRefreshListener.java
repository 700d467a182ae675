/*
 * Handles swipe events for the NB lock operation record list. Load-more only ends the loading
 * indicator. Refresh resets the load-more state, empties the list, goes back to page 1 and queries
 * the operations again.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

public final class NbLockOptRecordRefreshListener implements SwipeRecyclerView.OnSwipeRecyclerViewListener {
    final NbLockOptRecordActivity activity;

    public NbLockOptRecordRefreshListener(NbLockOptRecordActivity nbLockOptRecordActivity) {
        this.activity = nbLockOptRecordActivity;
    }

    @Override
    public final void onLoadNext() {
        NbLockOptRecordActivity.getSwipeRecyclerView(this.activity).complete();
    }

    @Override
    public final void onRefresh() {
        NbLockOptRecordActivity.resetLoadMore(this.activity);
        // The old rows are cleared and the adapter notified before the query starts, so the list
        // shows empty until new data arrives.
        NbLockOptRecordActivity.getDataList(this.activity).clear();
        NbLockOptRecordActivity.getAdapter(this.activity).notifyDataSetChanged();
        NbLockOptRecordActivity.setCurrPage(this.activity, 1);
        NbLockOptRecordActivity nbLockOptRecordActivity = this.activity;
        NbLockOptRecordActivity.getCurrPage(nbLockOptRecordActivity);
        nbLockOptRecordActivity.queryOperates();
    }
}
