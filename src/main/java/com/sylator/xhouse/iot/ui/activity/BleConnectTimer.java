/*
 * Runs a timed BLE connection attempt for the add-device flow. Every 15 seconds over a 45-second
 * window it stops any scan, drops the current connection and connects to the device at the scan
 * runnable's chosen position. It then copies that device's address, name and type into the
 * activity. If the timer is not cancelled before the window ends, it clears the activity's adding
 * flag and posts an error with what code 3.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class BleConnectTimer extends CountDownTimer {
    public BleConnectTimer(AddBle4ScanRunnable scanRunnable) {
        // CountDownTimer calls onTick once on start and then about every 15000 ms until 45000 ms
        // have passed, so the connection is retried several times before onFinish runs.
        super(45000, 15000);
        this.scanRunnable = scanRunnable;
    }

    @Override
    public void onFinish() {
        AddBle4Activity.setAdding(this.scanRunnable.listener.outer, false);
        CommonUtils.sendHandlerMessage(this.scanRunnable.listener.outer.mHandler, "error", 3);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AddBle4Activity.getController(this.scanRunnable.listener.outer) != null) {
            AddBle4Activity.getController(this.scanRunnable.listener.outer).disconnect();
            AddBle4Activity.getController(this.scanRunnable.listener.outer).stopScan();
        }

        try {
            // Any failure here is reported through the same what-3 error message as a timeout, for
            // example a position outside the device list or an entry that is not a BleDevice.
            BleManager.getInstance().connectDevice((BleDevice) AddBle4Activity.getDeviceList(this.scanRunnable.listener.outer).get(this.scanRunnable.position));
            Log.e("开始连接蓝牙：", System.currentTimeMillis() + "");
            this.scanRunnable.listener.outer.stimel = System.currentTimeMillis();
            AddBle4Activity.setDeviceAddress(this.scanRunnable.listener.outer, ((BleDevice) AddBle4Activity.getDeviceList(this.scanRunnable.listener.outer).get(this.scanRunnable.position)).getAddress());
            AddBle4Activity.setDeviceName(this.scanRunnable.listener.outer, ((BleDevice) AddBle4Activity.getDeviceList(this.scanRunnable.listener.outer).get(this.scanRunnable.position)).dev_name);
            Log.e("connectName", AddBle4Activity.getDeviceName(this.scanRunnable.listener.outer));
            AddBle4Activity.setDeviceType(this.scanRunnable.listener.outer, ((BleDevice) AddBle4Activity.getDeviceList(this.scanRunnable.listener.outer).get(this.scanRunnable.position)).deviceType);
            Log.e("connectName11", AddBle4Activity.getDeviceType(this.scanRunnable.listener.outer));
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(this.scanRunnable.listener.outer.mHandler, "error", 3);
        }

    }

    final AddBle4ScanRunnable scanRunnable;
}
