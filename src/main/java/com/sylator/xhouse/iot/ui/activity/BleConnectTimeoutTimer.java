/*
 * Drives BLE connect retries for the detail screen with a 5-second countdown that ticks every 2.5
 * seconds. Each tick logs and bumps the host's attempt counter. While the host still holds a
 * connect timer and is not connected, each tick also launches a ScanAsyncTask3. When the countdown
 * finishes and the host is still unconnected, it dismisses the connecting dialog, shows a timeout
 * toast and the disconnect dialog, and stops BleManager scanning.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectTimeoutTimer extends CountDownTimer {
    final BleEga17DetailActivity host;

    public BleConnectTimeoutTimer(BleEga17DetailActivity bleEga17DetailActivity) {
        // A 5000 ms total with a 2500 ms interval gives about two ticks (near 5000 and 2500 ms
        // remaining) before onFinish.
        super(5000L, 2500L);
        this.host = bleEga17DetailActivity;
    }

    @Override
    public final void onFinish() {
        // Timeout handling is skipped when the host's timer reference is null or isConnect is
        // already true.
        if (BleEga17DetailActivity.getConnectTimer(this.host) != null && !this.host.isConnect) {
            if (BleEga17DetailActivity.getConnectDialog(this.host) != null) {
                BleEga17DetailActivity.getConnectDialog(this.host).dismiss();
            }
            BleEga17DetailActivity activity = this.host;
            activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            BleEga17DetailActivity.showDisconnectDialog(this.host);
            BleManager.getInstance().stopScan();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The counter is logged before it is incremented, so the first tick logs the host's
        // starting value.
        Log.d(((BaseActivity) this.host).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.host.num, ":时间: ", millisUntilFinished));
        this.host.num++;
        if (BleEga17DetailActivity.getConnectTimer(this.host) != null && !this.host.isConnect) {
            new ScanAsyncTask3(this.host).execute(new Void[0]);
        }
    }
}
