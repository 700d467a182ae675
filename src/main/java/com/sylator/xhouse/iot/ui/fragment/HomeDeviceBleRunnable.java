/*
 * Delayed task that connects to the home screen's stored Bluetooth device. It clears the
 * fragment's pending connect task, then proceeds only if a connection is still wanted and a device
 * is set. It builds a BleDevice from the stored address and name and asks the BleManager singleton
 * to connect.
 */
package com.sylator.xhouse.iot.ui.fragment;

import static com.sylator.xhouse.iot.ui.fragment.HomeDeviceFragment.clearHomeBleConnectTask;
import static com.sylator.xhouse.iot.ui.fragment.HomeDeviceFragment.getHomeBleAddress;
import static com.sylator.xhouse.iot.ui.fragment.HomeDeviceFragment.getHomeBleDevice;
import static com.sylator.xhouse.iot.ui.fragment.HomeDeviceFragment.getHomeBleName;
import static com.sylator.xhouse.iot.ui.fragment.HomeDeviceFragment.isHomeBleConnecting;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class HomeDeviceBleRunnable implements Runnable {
    final HomeDeviceFragment fragment;
    public HomeDeviceBleRunnable(HomeDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Cleared first, so the task counts as done even when the checks below return early.
        clearHomeBleConnectTask(fragment);
        if (!isHomeBleConnecting(fragment)|| getHomeBleDevice(fragment) == null) {
            return;
        }
        try {
            BleDevice device = new BleDevice();
            device.setAddress(getHomeBleAddress(fragment));
            device.dev_name = getHomeBleName(fragment);
            BleManager.getInstance().connectDevice(device);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
