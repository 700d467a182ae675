/*
 * Drives connection attempts for BleCamerCardNoAddActivity with a 5-second countdown that ticks
 * about every 2 seconds. On each tick, while the activity still holds its connect timer and is not
 * connected, it either starts a BleCardScanTask (no address known) or asks the activity to connect
 * after a delay. If the countdown ends unconnected, it shows a timeout toast. If the activity also
 * reports that it is shown, it opens a disconnect dialog and asks the controller to reconnect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class ConnectionTimeoutTimer2 extends CountDownTimer {
    final BleCamerCardNoAddActivity bleActivity;
    public ConnectionTimeoutTimer2(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        super(5000L, 2000L);
        bleActivity = bleCamerCardNoAddActivity;
    }

    @Override
    public final void onFinish() {
        if (BleCamerCardNoAddActivity.getConnectTimer(bleActivity) != null && !BleCamerCardNoAddActivity.isConnect(bleActivity)) {
            bleActivity.showToastShort(bleActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            if (BleCamerCardNoAddActivity.isShow(bleActivity)) {
                bleActivity.showDisconnectDialog();
                BleCamerCardNoAddActivity.getController(bleActivity).reconnect();
            }
        }
    }

    @Override
    public final void onTick(long l) {
        Log.d(((BaseActivity) bleActivity).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), bleActivity.num, ":时间: ", l));
        bleActivity.num++;
        // A null connect timer means the activity no longer holds this timer, so the tick stops
        // after logging and counting.
        if (BleCamerCardNoAddActivity.getConnectTimer(bleActivity) == null) {
            return;
        }
        if (!BleCamerCardNoAddActivity.isConnect(bleActivity)) {
            // Without a known address, look the device up first
            if (BleCamerCardNoAddActivity.getAddress(bleActivity) == null || "".equals(BleCamerCardNoAddActivity.getAddress(bleActivity))) {
                new BleCardScanTask(bleActivity).execute(new Void[0]);
                return;
            }
            Log.e("address==", BleCamerCardNoAddActivity.getAddress(bleActivity));
            bleActivity.connectAfterDelay();
        }
    }
}
