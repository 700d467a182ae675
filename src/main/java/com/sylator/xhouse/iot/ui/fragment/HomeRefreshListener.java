/*
 * Swipe-to-refresh handler for the home screen. Selection 0 reloads the device list and any other
 * selection loads host devices; afterwards isNock is cleared on the fragment. selectItem must not
 * be null.
 */
package com.sylator.xhouse.iot.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class HomeRefreshListener implements OnRefreshListener {

    final HomeDeviceFragment homeFragment;

    public HomeRefreshListener(HomeDeviceFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onRefresh() {
        if(homeFragment.selectItem.intValue() == 0)
            homeFragment.refreshDeviceList();
        else
            homeFragment.loadHostDevices();
        homeFragment.isNock = false;
    }
}
