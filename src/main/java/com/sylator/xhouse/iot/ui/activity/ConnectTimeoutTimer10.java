/*
 * Watches a BLE connection attempt for BleParametersSetListActivity over a 10-second window and
 * retries about every 3 seconds. On each tick it increments the activity's num counter. While a
 * client exists but is not connected, a tick either schedules a connect after 300 ms, when an
 * address is known, or starts a scan task to find one. If the window ends with the client still
 * unconnected, it shows a timeout toast, calls onConnectTimeout and stops the scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

import logging.LogHelper;

public final class ConnectTimeoutTimer10 extends CountDownTimer {

    final BleParametersSetListActivity activity;
    public ConnectTimeoutTimer10(BleParametersSetListActivity bleParametersSetListActivity) {
        // The window runs for 10000 ms in total, with 3000 ms between ticks.
        super(10000L, 3000L);
        activity = bleParametersSetListActivity;

    }

    @Override
    public void onFinish() {
        if (BleParametersSetListActivity.getBleClient(activity) != null && !BleParametersSetListActivity.isConnected(activity)) {
            activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            BleParametersSetListActivity.onConnectTimeout(activity);
            BleManager.getInstance().stopScan();
        }

    }

    @Override
    public void onTick(long l) {
        // num is incremented on every tick, before any check, so it keeps counting after a
        // connection; its value is logged with each connect attempt.
        activity.num++;
        if (BleParametersSetListActivity.getBleClient(activity) != null) {
            if (BleParametersSetListActivity.isConnected(activity)) {
                return;
            }

            if (BleParametersSetListActivity.getBleAddress(activity) != null && !"".equals(BleParametersSetListActivity.getBleAddress(activity))) {
                LogHelper.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), activity.num, activity.TAG);
                Log.e("address==", BleParametersSetListActivity.getBleAddress(activity));
                Log.e("bleName==", BleParametersSetListActivity.getBleName(activity));
                // The no-argument Handler uses the calling thread's Looper, and the connect
                // runnable runs 300 ms after this tick.
                Handler handler = new Handler();
                handler.postDelayed(new BleParametersConnectRunnable2(activity), 300L);
            } else {
                (new BleParametersScanTask(activity)).execute(new Void[0]);
            }
            return;
        }
    }

}
