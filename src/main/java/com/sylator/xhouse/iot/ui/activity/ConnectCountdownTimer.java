/*
 * Retries the BLE connection for the operation-record screen. Each tick increments the activity's
 * num. If the activity's timer is still set and it is not connected, the tick runs OptRecordTask
 * when there is no address, or posts BleConnectTask6 300 ms later. When the timer finishes without
 * a connection, it shows a timeout toast and the disconnect dialog, then stops scanning.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

import helpers.LogHelpers;

public final class ConnectCountdownTimer extends CountDownTimer {
    final EGCDeviceOptRecordActivity outer;

    public ConnectCountdownTimer(EGCDeviceOptRecordActivity activity) {
        // A 10000 ms total with a 3000 ms interval gives about four ticks before onFinish.
        super(10000L, 3000L);
        outer = activity;
    }

    @Override
    public void onFinish() {
        if (EGCDeviceOptRecordActivity.getConnectCountdownTimer(outer) != null && !EGCDeviceOptRecordActivity.isConnect(outer)) {
            outer.showToastShort(outer.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            EGCDeviceOptRecordActivity.showDisconnectDialog(outer);
            BleManager.getInstance().stopScan();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // num is incremented before the null check, so it also counts ticks after the timer
        // reference is cleared.
        outer.num++;
        if (EGCDeviceOptRecordActivity.getConnectCountdownTimer(outer) == null) {
            return;
        }
        if (!EGCDeviceOptRecordActivity.isConnect(outer)) {
            String address = outer.address;
            if (address == null || "".equals(address)) {
                new OptRecordTask(outer).execute(new Void[0]);
            } else {
                LogHelpers.logWithNumber(new StringBuilder("调用了connetStart:-----------01 :"), outer.num, ((BaseActivity) outer).TAG);
                Log.e("address==", outer.address);
                // start the connection shortly afterwards
                new Handler().postDelayed(new BleConnectTask6(outer), 300L);
            }
        }
    }
}
