/*
 * Runs a 10-second connect window for the lock or Bluetooth setup screen, ticking every 3 seconds.
 * A tick acts only while the activity's connect timer is set and isConnect is false. It starts
 * LockBluetoothSyncTask when no address is known, and otherwise posts BleConnectRunnable7 after
 * 300 ms to try the connection again. When the window ends still unconnected, a timeout toast and
 * dialog are shown and BLE scanning stops.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

import logging.LogHelper;

public final class ConnectTimeoutTimer3 extends CountDownTimer {
    final LockOrBluetoothSetActivity activity;

    public ConnectTimeoutTimer3(LockOrBluetoothSetActivity lockOrBluetoothSetActivity) {
        super(10000L, 3000L);
        this.activity = lockOrBluetoothSetActivity;
    }

    @Override
    public final void onFinish() {
        if (LockOrBluetoothSetActivity.getConnectTimer(this.activity) != null && !this.activity.isConnect) {
            this.activity.showToastShort(this.activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            LockOrBluetoothSetActivity.showBluetoothOutDialog(this.activity);
            BleManager.getInstance().stopScan();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // num counts every tick, including the ones that return early, and its value is logged
        // with each connection attempt.
        this.activity.num++;
        if (LockOrBluetoothSetActivity.getConnectTimer(this.activity) == null) {
            return;
        }
        if (this.activity.isConnect) {
            return;
        }
        if (this.activity.address == null || "".equals(this.activity.address)) {
            new LockBluetoothSyncTask(this.activity).execute(new Void[0]);
            return;
        }
        String tag = this.activity.TAG;
        LogHelper.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), this.activity.num, tag);
        Log.e("address==", this.activity.address);
        new Handler().postDelayed(new BleConnectRunnable7(this.activity), 300L);
    }
}
