/*
 * Retries a BLE connection for the battery voltage screen, checking on each tick while not
 * connected. With no known address a tick starts a scan task; otherwise it posts a read task after
 * 300 ms. If time runs out without a connection, it shows a timeout toast and the out-of-range
 * dialog, then stops scanning.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;

import com.sylator.xhouse.iot.ble.BleManager;

public final class ConnectionTimeoutTimer extends CountDownTimer {
    final BatteryVoltageActivity activity;

    public ConnectionTimeoutTimer(BatteryVoltageActivity batteryVoltageActivity) {
        // 10000 ms in total with 3000 ms intervals, so onTick runs a few times before onFinish.
        super(10000L, 3000L);
        activity = batteryVoltageActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {


        // Counted before the null-timer check, so num rises even on ticks that do nothing else.
        activity.num++;
        if (BatteryVoltageActivity.getConnectTimer(activity) == null) {
            return;
        }
        if (!BatteryVoltageActivity.isConnect(activity)) {
            if (BatteryVoltageActivity.getAddress(activity) == null || "".equals(BatteryVoltageActivity.getAddress(activity))) {
                new BatteryVoltageScanTask(activity).execute();
            } else {
                new Handler().postDelayed(new BatteryVoltageReadTask(activity), 300);
            }
        }

    }

    @Override
    public final void onFinish() {
        if (BatteryVoltageActivity.getConnectTimer(activity) != null) {

            if (!BatteryVoltageActivity.isConnect(activity)) {
                activity.showToastShort(activity.getString(com.sylator.xhouse.iot.R.string.GIZ_SDK_CONNECTION_TIMEOUT));
                BatteryVoltageActivity.showOutOfBluetoothDialog(activity);
                BleManager.getInstance().stopScan();
            }
        }
    }
}
