/*
 * Reacts to a device manager request from HomeDeviceFragment: a failure closes the fragment's
 * dialog, and a success queries motion detection for the fragment's devId.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.jiefeng.DeviceConfigHelper;
import com.manager.device.DeviceManager;

/**
 * 设备的布防
 */
public final class HomeDeviceDefenceListener implements DeviceManager.OnDevManagerListener {
    final HomeDeviceFragment fragment;
    public HomeDeviceDefenceListener(HomeDeviceFragment homeDeviceFragment) {
        this.fragment = homeDeviceFragment;
    }
    @Override
    public final void onFailed(String str, int i, String message, int errorId) {
        this.fragment.dismissDialog();
    }
    @Override
    public final void onSuccess(String str, int i, Object result) {
        // deviceDefenceStatus 1 passes false to queryMotionDetect; any other value, including 0,
        // passes true. This branch does not close the dialog.
        if (this.fragment.deviceDefenceStatus == 1) {
            DeviceConfigHelper.queryMotionDetect(this.fragment.devId, false);
        } else {
            DeviceConfigHelper.queryMotionDetect(this.fragment.devId, true);
        }
    }
}
