/*
 * Submits a Bluetooth-provisioned WiFi device to the server. When run, it collects the activity,
 * credentials, mode, random code, device number, device type and BLE version from the
 * AddWifiDeviceBleFragment behind the given handler. It passes them all to
 * ApiRequests.addWifiDeviceWithBoard together with that fragment's handler and tag.
 */
package com.sylator.xhouse.iot.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

/**
 * WiFi蓝牙添加任务
 * 用于执行WiFi蓝牙设备的添加操作
 */
public final class WifiBleAddRunnable implements Runnable {
    final AddWifiDeviceBleHandler bleHandler;

    public WifiBleAddRunnable(AddWifiDeviceBleHandler handler) {
        this.bleHandler = handler;
    }

    @Override
    public void run() {
        // Every value is read at run time, so the fragment fields must already hold the
        // provisioning results when this task executes.
        FragmentActivity mActivity = bleHandler.bleFragment.getActivity();
        Long userId = AddWifiDeviceBleFragment.getUserId(bleHandler.bleFragment);
        String token = AddWifiDeviceBleFragment.getToken(bleHandler.bleFragment);
        
        String mode = bleHandler.bleFragment.mode;
        String random = bleHandler.bleFragment.random;
        String deviceNo = bleHandler.bleFragment.deviceNo;
        String deviceType = AddWifiDeviceBleFragment.getDeviceType(bleHandler.bleFragment);
        String bleVersion = AddWifiDeviceBleFragment.getBleViesion(bleHandler.bleFragment);
        
        // 调用API添加BLE WiFi设备
        ApiRequests.addWifiDeviceWithBoard(
            mActivity,
            userId,
            token,
            mode,
            random,
            deviceNo,
            deviceType,
            bleVersion,
            bleHandler.bleFragment.mHandler,
            bleHandler.bleFragment.TAG
        );
    }
}
