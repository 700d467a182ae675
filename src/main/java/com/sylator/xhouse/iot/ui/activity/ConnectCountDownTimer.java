/*
 * Five-second connection watchdog for the camera card-number screen. While the device is not
 * connected, each tick retries through scheduleReconnect when an address is known, or starts a
 * BleScanTask when it is not. onFinish warns the user if the device is still disconnected. Both
 * callbacks do nothing once the activity's connect-timer reference is null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import debuglog.BleCommandIdWriter;

public final class ConnectCountDownTimer extends CountDownTimer {
    final BleCamerCardNoActivity activity;

    @Override
    public final void onFinish() {
        if (BleCamerCardNoActivity.getConnectTimer(this.activity) != null) {
            if (!BleCamerCardNoActivity.isConnect(this.activity)) {
                this.activity.showToastShort(this.activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
                // The toast shows whenever the device is still disconnected, but the disconnect
                // dialog appears only when isShow is true.
                if (BleCamerCardNoActivity.isShow(this.activity)) {
                    this.activity.showBleDisconnectedDialog();
                    BleCamerCardNoActivity.getController(this.activity).isConnected();
                }
            }

        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d(((BaseActivity) this.activity).TAG,
                cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.activity.num, ":时间: ", millisUntilFinished));
        // num advances before the null check, so it keeps counting even after the timer reference
        // is cleared.
        this.activity.num++;
        if (BleCamerCardNoActivity.getConnectTimer(this.activity) == null) {
            return;
        }

        if (!BleCamerCardNoActivity.isConnect(this.activity)) {
            if (BleCamerCardNoActivity.getAddress(this.activity) != null
                    && !"".equals(BleCamerCardNoActivity.getAddress(this.activity))) {
                String tag = ((BaseActivity) this.activity).TAG;
                BleCommandIdWriter.appendIntAndLog(new StringBuilder("调用了connetStart:-----------01 :"), this.activity.num, tag);
                Log.e("address==", BleCamerCardNoActivity.getAddress(this.activity));
                this.activity.scheduleReconnect();
            } else {
                new BleScanTask(this.activity).execute(new Void[0]);
            }
        }

    }

    public ConnectCountDownTimer(BleCamerCardNoActivity activity) {
        // 5000 ms in total at a 2000 ms interval gives roughly three ticks, near 5000, 3000 and
        // 1000 ms remaining, before onFinish.
        super(5000L, 2000L);
        this.activity = activity;
    }
}
