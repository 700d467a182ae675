/*
 * Runs a five-second connection timeout for WifiControlDetailActivity with a tick every 2.5
 * seconds. Each tick logs the activity's num counter and then increments it. While the activity
 * still holds a connect timer and is not connected, each tick also starts a new ScanTask. When the
 * time runs out, the timer shows a timeout toast and the disconnect dialog, stops the BLE scan and
 * dismisses any connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

public final class ConnectTimeoutTimer extends CountDownTimer {
    final WifiControlDetailActivity detailActivity;

    public ConnectTimeoutTimer(WifiControlDetailActivity activity) {
        // A 5000 ms total with a 2500 ms interval gives about two ticks before onFinish, so a scan
        // can be retried roughly twice.
        super(5000L, 2500L);
        this.detailActivity = activity;
    }

    @Override
    public final void onFinish() {
        // If the activity no longer holds a connect timer, the timeout steps are all skipped.
        if (WifiControlDetailActivity.getConnectTimer(this.detailActivity) == null) {
            return;
        }
        WifiControlDetailActivity wifiControlDetailActivity = this.detailActivity;
        wifiControlDetailActivity.showToastShort(wifiControlDetailActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        WifiControlDetailActivity.showDisconnectDialog(this.detailActivity);
        BleManager.getInstance().stopScan();
        if (WifiControlDetailActivity.getConnectDialog(this.detailActivity) != null) {
            WifiControlDetailActivity.getConnectDialog(this.detailActivity).dismiss();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d(((BaseActivity) this.detailActivity).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.detailActivity.num, ":时间: ", millisUntilFinished));
        this.detailActivity.num++;
        if (WifiControlDetailActivity.getConnectTimer(this.detailActivity) == null) {
            return;
        }
        if (!this.detailActivity.isConnect) {
            new ScanTask(this.detailActivity).execute(new Void[0]);
        }
    }
}
