/*
 * Ten-second countdown for WifiSocketCountdownActivity. Each tick logs and increments the
 * activity's counter and, while a BLE device is known and not connected, starts a
 * WifiSocketScanTask. On finish, if still unconnected, it shows a timeout toast, calls
 * handleConnectTimeout and stops the BleManager scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class WifiSocketConnectTimer extends CountDownTimer {
    final WifiSocketCountdownActivity this$0;

    public WifiSocketConnectTimer(WifiSocketCountdownActivity wifiSocketCountdownActivity) {
        // A 10000 ms total at 3000 ms intervals typically ticks near 10, 7, 4 and 1 seconds
        // remaining, allowing up to four scan tasks.
        super(10000L, 3000L);
        this.this$0 = wifiSocketCountdownActivity;
    }

    @Override
    public final void onTick(long j) {
        Log.d(this.this$0.TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.this$0.num, ":时间: ", j));
        this.this$0.num = this.this$0.num + 1;
        if (WifiSocketCountdownActivity.getBleDevice(this.this$0) == null) {
            return;
        }
        if (!this.this$0.isConnect) {
            new WifiSocketScanTask(this.this$0).execute(new Void[0]);
        }
    }

    @Override
    public final void onFinish() {
        if (WifiSocketCountdownActivity.getBleDevice(this.this$0) != null && !this.this$0.isConnect) {
            this.this$0.showToastShort(this.this$0.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            WifiSocketCountdownActivity.handleConnectTimeout(this.this$0);
            BleManager.getInstance().stopScan();
        }
    }
}
