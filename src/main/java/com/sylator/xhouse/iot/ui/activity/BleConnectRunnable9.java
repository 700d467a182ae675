/*
 * Runnable that starts a Bluetooth LE connection for a WifiBleEGCDetailActivity. It builds a
 * device from the activity's address and the given name, hands it to the shared BleManager, and
 * stamps the start time on the activity. Any exception is logged and reported to the activity's
 * handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectRunnable9 implements Runnable {

    final WifiBleEGCDetailActivity wifiBleEGCDetailActivity;
    final String bleName;

    public BleConnectRunnable9(WifiBleEGCDetailActivity activity, String ble) {
        wifiBleEGCDetailActivity = activity;
        bleName = ble;
    }

    @Override
    public void run() {
        try {
            BleDevice dev = new BleDevice();
            dev.setAddress(WifiBleEGCDetailActivity.getAddress(wifiBleEGCDetailActivity));
            dev.dev_name = bleName;
            BleManager.getInstance().connectDevice(dev);
            Log.e("发送命令开始连接蓝牙：", System.currentTimeMillis() + "");
            // Set only after connectDevice returns without throwing, so stimel marks when the
            // connect request was issued.
            wifiBleEGCDetailActivity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) wifiBleEGCDetailActivity).TAG);
            // Message 16 lets the activity's handler react to the failed start, and stimel keeps
            // its earlier value on this path.
            WifiBleEGCDetailActivity.getHandler(wifiBleEGCDetailActivity).sendEmptyMessage(16);
        }
    }
}
