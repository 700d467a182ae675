package com.sylator.xhouse.iot.ui.activity;

public final class WifiLcpDelayRefreshListener implements l1.i_2 {

    final WifiLcpDelayListActivity activity;

    public WifiLcpDelayRefreshListener(WifiLcpDelayListActivity wifiLcpDelayListActivity) {
        this.activity = wifiLcpDelayListActivity;
    }

    @Override // l1.i_2
    public final void onRefresh() {
        WifiLcpDelayListActivity wifiLcpDelayListActivity = this.activity;
        int i = WifiLcpDelayListActivity.DEFAULT_VALUE;
        wifiLcpDelayListActivity.refreshDelayList();
    }
}
