/*
 * Drives connection retries for the detail screen over a 5-second window with a tick every 2
 * seconds. Each tick either reconnects to a known address or starts a scan. Finishing while still
 * unconnected reports a timeout and stops scanning. Both callbacks act only while the activity
 * still holds a timer, so they do nothing once it has cleared it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleDetailConnectTimer extends CountDownTimer {
    final Ble4DetailActivity activity;

    public BleDetailConnectTimer(Ble4DetailActivity activity) {
        super(5000L, 2000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        if (Ble4DetailActivity.getConnectTimer(this.activity) != null && !Ble4DetailActivity.isConnect(this.activity)) {
            activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            Ble4DetailActivity.showBluetoothOffDialog(this.activity);
            BleManager.getInstance().stopScan();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // activity.num counts ticks across the timer's life and labels each retry in the log.
        Log.d(activity.TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), activity.num, ":时间: ", millisUntilFinished));
        activity.num++;
        if (Ble4DetailActivity.getConnectTimer(this.activity) != null) {
            if (!Ble4DetailActivity.isConnect(this.activity)) {
                // A null or empty address means no device has been found yet, so the tick scans
                // instead of connecting.
                if (Ble4DetailActivity.getAddress(this.activity) != null && !"".equals(Ble4DetailActivity.getAddress(this.activity))) {
                    debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), this.activity.num, activity.TAG);
                    activity.postDelayedConnect();
                } else {
                    new ScanAsyncTask4(activity).execute();
                }
            }
        }
    }
}
