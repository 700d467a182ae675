/*
 * Runs after a Bluetooth connection step in Wi-Fi plus BLE device setup. It hides the progress
 * dialog and schedules the "2E" code command. For device types outside the listed set it also sets
 * isAddBLE2 on the activity and schedules the bind step. All shared state lives on
 * listener.activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import protocol.BleProtocolHelper;

public final class BleConnectDelayTask implements Runnable {
    final AddWifiDeviceTwoBleDialogListener listener;

    public BleConnectDelayTask(AddWifiDeviceTwoBleDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.hindProDialog();
        // Device types not listed here also get the follow-up step after the code is sent.
        if (!"WIFIANDBLE_EGA13".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(listener.activity))
                && !"WIFIANDBLE_EGA15".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(listener.activity))
                && !"WIFIANDBLE_EGB18".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(listener.activity))
                && !"WIFIANDBLE_EGA".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(listener.activity))
                && !"WIFIANDBLE_PGA".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(listener.activity))
                && !"WIFIANDBLE_EGB".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(listener.activity))
                && !"WIFIANDBLE_EGE".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(listener.activity))
                && !"WIFIANDBLE_PGB".equals(AddWifiDeviceTwoBLEActivity.getDeviceType(listener.activity))) {
            // The command is "2E " followed by the activity's bleCode as formatted by
            // BleProtocolHelper, and both branches build it the same way.
            String command = "2E " + BleProtocolHelper.formatCode(listener.activity.bleCode);
            AddWifiDeviceTwoBLEActivity activity = listener.activity;
            // new Handler() binds to the calling thread's Looper, so run must execute on a thread
            // that has one.
            new Handler().postDelayed(new SendCommandRunnable2(activity, command), 300L);
            listener.activity.isAddBLE2 = true;
            // At 800 ms the bind task runs 500 ms after the 300 ms command send, and isAddBLE2 is
            // already true by then.
            new Handler().postDelayed(new WifiBleDeviceBindTask(this), 800L);
        } else {
            String sb = "2E " + BleProtocolHelper.formatCode(listener.activity.bleCode);
            AddWifiDeviceTwoBLEActivity activity = listener.activity;
            new Handler().postDelayed(new SendCommandRunnable2(activity, sb), 300L);
        }
    }
}
