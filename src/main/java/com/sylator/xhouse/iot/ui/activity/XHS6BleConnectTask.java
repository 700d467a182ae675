/*
 * Starts a BLE connection for the XH_S6_DetailActivity screen. It builds a BleDevice from the
 * given address and name, hands it to the BleManager singleton, and logs the start time with the
 * screen's blecode.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import cn.jiguang.a.LogAndViewSteps;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class XHS6BleConnectTask
        implements Runnable {

    public XHS6BleConnectTask(XH_S6_DetailActivity xhs6detailactivity, String s, String s1) {
        super();
        outer = xhs6detailactivity;
        address = s;
        bleName = s1;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(address);
            bleDevice.dev_name = bleName;
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", (new StringBuilder()).append(System.currentTimeMillis()).append("===").append(outer.blecode).toString());
            // The early return means only a failed attempt reaches the message below.
            return;
        } catch (Exception exception) {
            LogAndViewSteps.logWithErrorMessage(exception, (new StringBuilder()).append("ble connetStart异常: "), ((BaseActivity) (outer)).TAG);
        }
        // After any exception the failure is logged and message 7 is sent empty to the screen's
        // handler.
        XH_S6_DetailActivity.getHandler(outer).sendEmptyMessage(7);
    }

    final XH_S6_DetailActivity outer;
    final String address;
    final String bleName;
}
