/*
 * Countdown that repeatedly tries to connect over BLE to the device chosen in
 * AddWifiDeviceBleActivity's list. It runs 20000 ms with a 5000 ms interval, so onTick fires at
 * the start and roughly every 5 s after that, before onFinish. Each tick stops the activity's
 * controller scan, disconnects it if a controller exists, and then asks BleManager to connect the
 * list entry at holder.position. onFinish clears the adding flag and posts "error" with code 3 to
 * the activity's handler. A tick that throws posts the same message.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;

public final class BleConnectCountDownTimer2 extends CountDownTimer {
    final BleConnectTaskHolder holder;

    public BleConnectCountDownTimer2(BleConnectTaskHolder bleConnectTaskHolder) {
        // 20000 is the total duration and 5000 the tick interval, both in milliseconds.
        super(  20000, 5000);
        this.holder = bleConnectTaskHolder;
    }

    @Override
    public final void onFinish() {
        AddWifiDeviceBleActivity.setIsAdding(this.holder.listener.addWifiDeviceBleActivity, false);
        CommonUtils.sendHandlerMessage(this.holder.listener.addWifiDeviceBleActivity.mHandler, "error", 3);
    }

    @Override
    public final void onTick(long j) {
        // Disconnecting first means each retry starts from an idle controller.
        if (AddWifiDeviceBleActivity.getController(this.holder.listener.addWifiDeviceBleActivity) != null) {
            AddWifiDeviceBleActivity.getController(this.holder.listener.addWifiDeviceBleActivity).stopScan();
            AddWifiDeviceBleActivity.getController(this.holder.listener.addWifiDeviceBleActivity).disconnect();
        }
        try {
            BleManager.getInstance().connectBean((DeviceAddItemBean) AddWifiDeviceBleActivity.getDeviceList(this.holder.listener.addWifiDeviceBleActivity).get(this.holder.position));
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // Only names longer than three characters change deviceNo, which is the name minus its
            // first three characters. For example, "BLE12345" gives "12345". A null or short name
            // leaves deviceNo as it was.
            if (((DeviceAddItemBean) AddWifiDeviceBleActivity.getDeviceList(this.holder.listener.addWifiDeviceBleActivity).get(this.holder.position)).getName() != null && ((DeviceAddItemBean) AddWifiDeviceBleActivity.getDeviceList(this.holder.listener.addWifiDeviceBleActivity).get(this.holder.position)).getName().length() > 3) {
                AddWifiDeviceBleActivity wifiDeviceBleActivity2 = this.holder.listener.addWifiDeviceBleActivity;
                wifiDeviceBleActivity2.deviceNo = ((DeviceAddItemBean) AddWifiDeviceBleActivity.getDeviceList(wifiDeviceBleActivity2).get(this.holder.position)).getName().substring(3);
                AddWifiDeviceBleActivity wifiDeviceBleActivity3 = this.holder.listener.addWifiDeviceBleActivity;
                Log.e("connectName11", wifiDeviceBleActivity3.deviceNo);
            }
        } catch (Exception unused) {
            // For example, a position outside the current device list ends up here, and the
            // countdown keeps running.
            CommonUtils.sendHandlerMessage(this.holder.listener.addWifiDeviceBleActivity.mHandler, "error", 3);
        }
    }
}
