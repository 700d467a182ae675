/*
 * Polls a BLE connection for BleCamreaRateActivity using a 5000 ms countdown with a 2000 ms
 * interval, so Android's CountDownTimer ticks at about 5000, 3000 and 1000 ms left and then
 * finishes. Each tick logs and increments the activity's shared num counter. While the activity
 * still holds a connect timer and is not connected, a tick either starts a BleCameraRateScanTask
 * when no address is known or calls scheduleSend when one is. If time runs out without a
 * connection, it shows a timeout toast and, when the activity is shown, the disconnected dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class ConnectTimeoutTimer4 extends CountDownTimer {

    final BleCamreaRateActivity rateActivity;

    public ConnectTimeoutTimer4(BleCamreaRateActivity bleCamreaRateActivity) {
        super(5000, 2000);
        this.rateActivity = bleCamreaRateActivity;
    }

    @Override
    public final void onFinish() {
        // The connect-timer check lets the activity stop this work by clearing its timer
        // reference, and a connection made during the countdown suppresses the timeout message.
        if (BleCamreaRateActivity.getConnectTimer(rateActivity) != null && !BleCamreaRateActivity.isConnected(rateActivity)) {
             rateActivity.showToastShort( rateActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            if (BleCamreaRateActivity.isShown(rateActivity)) {
                 rateActivity.showDisconnectedDialog();
                BleCamreaRateActivity.getController(rateActivity).isConnected();
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        String logTag = rateActivity.TAG;
        String sb = cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), rateActivity.num, ":\u65f6\u95f4: ", millisUntilFinished);
        Log.d(logTag, sb);
        BleCamreaRateActivity bleCamreaRateActivity = rateActivity;
        bleCamreaRateActivity.num++;
        if (BleCamreaRateActivity.getConnectTimer(bleCamreaRateActivity) != null) {
            // Once connected, the remaining ticks only log and count.
            if (BleCamreaRateActivity.isConnected(rateActivity)) {
                return;
            }
            // A null or empty address means the device still has to be found, so a scan runs
            // instead of a send.
            if (BleCamreaRateActivity.getAddress(rateActivity) == null || "".equals(BleCamreaRateActivity.getAddress(rateActivity))) {
                    new BleCameraRateScanTask(rateActivity).execute(new Void[0]);;
            } else {
                String tag = rateActivity.TAG;
                debuglog.BleCommandIdWriter.logWithCounter(new StringBuilder("\u8c03\u7528\u4e86connetStart:-----------01 :"), rateActivity.num, tag);
                Log.e("address==", BleCamreaRateActivity.getAddress(rateActivity));
                rateActivity.scheduleSend();
            }
        }
    }
}
