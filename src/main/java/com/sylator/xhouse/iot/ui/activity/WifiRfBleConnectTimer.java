package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class WifiRfBleConnectTimer extends CountDownTimer {
    final WifiRfBleControlDetailActivity wifiRfBleControlDetailActivity;

    public WifiRfBleConnectTimer(WifiRfBleControlDetailActivity wifiRfBleControlDetailActivity) {
        // A 5 s window with 2.5 s ticks: rescans run at about 0 and 2.5 s before onFinish.
        super(5000L, 2500L);
        this.wifiRfBleControlDetailActivity = wifiRfBleControlDetailActivity;
    }

    @Override
    public final void onFinish() {
        // A null timer reference makes a late finish do nothing; scanning stops after the
        // disconnect dialog is shown.
        if (WifiRfBleControlDetailActivity.getConnectTimer(wifiRfBleControlDetailActivity) == null) {
            return;
        }
        wifiRfBleControlDetailActivity.showToastShort(wifiRfBleControlDetailActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        WifiRfBleControlDetailActivity.showDisconnectDialog(wifiRfBleControlDetailActivity);
        BleManager.getInstance().stopScan();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d(wifiRfBleControlDetailActivity.TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), wifiRfBleControlDetailActivity.num, ":时间: ", millisUntilFinished));
        wifiRfBleControlDetailActivity.num++;
        if (WifiRfBleControlDetailActivity.getConnectTimer(wifiRfBleControlDetailActivity) == null) {
            return;
        }
        // Each tick while unconnected starts a fresh scan task.
        if (!wifiRfBleControlDetailActivity.isConnect) {
            (new RfBleScanTask(wifiRfBleControlDetailActivity)).execute();
        }
    }
}
