/*
 * Countdown that keeps retrying a Bluetooth connection for the GSM smart device screen. Every 3
 * seconds within a 10-second window it runs SmartDevicesSetTask when no address is known, or
 * schedules a connect when one is. At the end it reports a timeout if the device is still
 * unconnected. A null connect timer in the activity makes both callbacks do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class GsmSmartDevicesConnectTimer extends CountDownTimer {
    final GsmSmartDevicesSetActivity activity;

    public GsmSmartDevicesConnectTimer(GsmSmartDevicesSetActivity activity) {
        // A 10 s total with 3 s ticks gives ticks at about 10, 7, 4 and 1 s remaining before
        // onFinish.
        super(10000L, 3000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        if (GsmSmartDevicesSetActivity.getConnectTimer(this.activity) != null) {
            if (!GsmSmartDevicesSetActivity.isConnected(this.activity)) {
                activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
                GsmSmartDevicesSetActivity.showDisconnectedDialog(this.activity);
                // Scanning is stopped only on the timeout path, not when a connection already
                // exists.
                BleManager.getInstance().stopScan();
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // num is incremented before the checks, so it also counts ticks that end up doing nothing.
        activity.num++;
        if (GsmSmartDevicesSetActivity.getConnectTimer(this.activity) != null) {
            if (!GsmSmartDevicesSetActivity.isConnected(this.activity)) {
                if (GsmSmartDevicesSetActivity.getAddress(this.activity) == null || "".equals(GsmSmartDevicesSetActivity.getAddress(this.activity))) {
                    new SmartDevicesSetTask(this.activity).execute();
                } else {
                    debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), this.activity.num, activity.TAG);
                    Log.e("address==", GsmSmartDevicesSetActivity.getAddress(this.activity));
                    // The connect task runs 300 ms later on a Handler bound to the current
                    // thread's Looper.
                    new Handler().postDelayed(new GsmSmartDevicesConnectTask(this.activity), 300L);
                }
            }
        }
    }
}
