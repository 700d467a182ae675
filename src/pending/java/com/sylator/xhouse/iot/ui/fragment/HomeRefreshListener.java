package com.sylator.xhouse.iot.ui.fragment;

import refresh.RefreshListener;

public final class HomeRefreshListener implements RefreshListener {

    final HomeDeviceFragment homeFragment;

    public HomeRefreshListener(HomeDeviceFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onRefresh() {
        // selectItem 0 refreshes the device list, and any other value loads host devices. isNock
        // is cleared either way.
        if(homeFragment.selectItem.intValue() == 0)
            homeFragment.refreshDeviceList();
        else
            homeFragment.loadHostDevices();
        homeFragment.isNock = false;
    }
}
