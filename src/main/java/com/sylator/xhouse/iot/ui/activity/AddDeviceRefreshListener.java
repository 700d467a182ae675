/*
 * Handles a pull-to-refresh on the add-device screen by reloading the device list of the
 * activity's Wi-Fi/BLE fragment, at most once every three seconds, and always stops the refresh
 * spinner afterwards.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class AddDeviceRefreshListener implements OnRefreshListener {
    final AddDeviceActivity addDeviceActivity;
    public AddDeviceRefreshListener(AddDeviceActivity addDeviceActivity) {
        this.addDeviceActivity = addDeviceActivity;
    }

    @Override
    public final void onRefresh() {
        // lastTime lives on the activity and is only advanced when a refresh is accepted; for
        // pulls at 0 ms and 2500 ms the second one only shows the too-frequent toast.
        if (System.currentTimeMillis() - addDeviceActivity.lastTime < 3000) {
            addDeviceActivity.showToastShort(addDeviceActivity.getResources().getString(R.string.return_error_no_opt_often_frequently));
        } else {
            addDeviceActivity.lastTime = System.currentTimeMillis();
            AddDeviceActivity.getAddWifiDeviceBleFragment(addDeviceActivity).refreshDeviceList();
        }
        // The spinner is cleared after both branches, so a rejected pull does not leave it
        // spinning.
        if (AddDeviceActivity.getSwipeRefreshLayout(addDeviceActivity).isRefreshing()) {
            AddDeviceActivity.getSwipeRefreshLayout(addDeviceActivity).setRefreshing(false);
        }
    }
}
