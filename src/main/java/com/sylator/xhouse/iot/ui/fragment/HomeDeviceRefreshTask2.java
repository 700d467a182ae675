/*
 * Runnable that sets DeviceCardAdapter's static isSelect to false and then has the home fragment's
 * adapter redraw, so every card is drawn with the flag cleared.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;

import com.sylator.xhouse.iot.ui.adapter.DeviceCardAdapter;

public final class HomeDeviceRefreshTask2 implements Runnable {

    final HomeDeviceFragment homeDeviceFragment;

    public HomeDeviceRefreshTask2(HomeDeviceFragment homeDeviceFragment)
    {
        this.homeDeviceFragment = homeDeviceFragment;
    }

    @Override
    public void run() {
        Log.e("shouyeshuaxin", "shuaxin111");
        DeviceCardAdapter.isSelect = false;
        homeDeviceFragment.mAdapter.notifyDataSetChanged();
    }
}
