/*
 * Self-rescheduling door-status poll for the home fragment. Each round queries the group's devices
 * through ApiRequests, then reposts itself on the fragment's handler 1500 ms later. It calls
 * stopDoorPoll when the activity is gone or finishing, or when the time limit has passed. It exits
 * quietly if no poll task is set.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.app.Activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;

import com.sylator.xhouse.iot.base.BaseActivity;

public final class DeviceStatusPollRunnable implements Runnable {
    final HomeDeviceFragment homeFragment;

    public DeviceStatusPollRunnable(HomeDeviceFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void run() {
        if (HomeDeviceFragment.getHomeDoorPollTask(homeFragment) == null) {
            return;
        }
        Activity mActivity = homeFragment.mActivity;
        if (mActivity != null && !mActivity.isFinishing()) {
            // For example, a start time 61000 ms ago gives an elapsed value of at least 60000, so
            // polling stops; at 1500 ms per round this allows about 40 rounds.
            if (System.currentTimeMillis() - HomeDeviceFragment.getHomeDoorPollStartTime(homeFragment) >= 60000) {
                homeFragment.stopDoorPoll();
                return;
            }
            try {
                BaseActivity baseActivity2 = homeFragment.mActivity;
                // A network type of -1 skips the query for this round, but the loop still reposts
                // itself below.
                if (baseActivity2 != null && NetworkUtil.getNetworkType(baseActivity2) != -1) {
                    BaseActivity baseActivity22 = homeFragment.mActivity;
                    ApiRequests.queryGroupDevices(6, 7, baseActivity22, homeFragment.mHandler, homeFragment.userId, homeFragment.groundId, homeFragment.token, "HomeDeviceFragment");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            homeFragment.mHandler.postDelayed(this, 1500);
            return;
        }
        homeFragment.stopDoorPoll();
    }
}
