/*
 * On pull-to-refresh in the message device list, waits 2000 ms and then runs SwipeRefreshRunnable.
 * The runnable is handed this listener, so it can read the activity and layout fields held here.
 */
package com.sylator.xhouse.iot.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MessageDeviceListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MessageDeviceListActivity this$0;
    final SwipeRefreshLayout val$swipeRefreshLayout;

    public MessageDeviceListRefreshListener(MessageDeviceListActivity messageDeviceListActivity, SwipeRefreshLayout swipeRefreshLayout) {
        this.this$0 = messageDeviceListActivity;
        this.val$swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void onRefresh() {
        // The delay is posted to the refresh layout's own queue, so the runnable runs on that
        // view's thread.
        this.val$swipeRefreshLayout.postDelayed(new SwipeRefreshRunnable(this), 2000L);
    }
}
