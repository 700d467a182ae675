/*
 * Forwards each swipe-to-refresh gesture on the LCP delay list screen to the activity's
 * refreshDelayList, so the reload logic lives in the activity rather than here.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class WifiLcpDelayRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    final WifiLcpDelayListActivity activity;

    public WifiLcpDelayRefreshListener(WifiLcpDelayListActivity wifiLcpDelayListActivity) {
        this.activity = wifiLcpDelayListActivity;
    }

    @Override
    public final void onRefresh() {
        WifiLcpDelayListActivity wifiLcpDelayListActivity = this.activity;
        int i = WifiLcpDelayListActivity.DEFAULT_VALUE;
        wifiLcpDelayListActivity.refreshDelayList();
    }
}
