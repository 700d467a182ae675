/*
 * Drives a fifteen-second connection window for the TKM detail screen, ticking about every two
 * seconds. Each tick that finds the screen unconnected rescans when no device address is known, or
 * otherwise schedules a delayed connect. On finish it reports a timeout if still unconnected and,
 * while the screen is shown, opens the disconnect dialog and restarts scanning. Both callbacks act
 * only while the activity still holds a connect timer.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import debuglog.BleCommandIdWriter;
import cn.jiguang.a.LogAndViewSteps;

public final class BleTKMConnectTimer extends CountDownTimer {
    final BleTKMDetailActivity activity;

    public BleTKMConnectTimer(BleTKMDetailActivity bleTKMDetailActivity) {
        // 15000 ms total with a 2000 ms interval gives ticks near 15000, 13000 and 11000 ms
        // remaining, and so on until onFinish.
        super(15000L, 2000L);
        this.activity = bleTKMDetailActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        if (BleTKMDetailActivity.getConnectTimer(this.activity) != null && !BleTKMDetailActivity.isConnect(this.activity)) {
            BleTKMDetailActivity bleTKMDetailActivity = this.activity;
            bleTKMDetailActivity.showToastShort(bleTKMDetailActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            if (BleTKMDetailActivity.isShow(this.activity)) {
                this.activity.showDisconnectDialog();
                BleTKMDetailActivity.getController(this.activity).startScan();
            }
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        Log.d(this.activity.TAG, LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.activity.num, ":\u65f6\u95f4: ", j));
        BleTKMDetailActivity bleTKMDetailActivity = this.activity;
        int i = bleTKMDetailActivity.num;
        // num counts ticks and appears in each tick's log line: the first tick logs 0, then sets
        // num to 1.
        bleTKMDetailActivity.num = i + 1;
        if (BleTKMDetailActivity.getConnectTimer(this.activity) != null) {
            if (!BleTKMDetailActivity.isConnect(this.activity)) {
                // No address known yet: scan again, otherwise try to connect
                if (BleTKMDetailActivity.getAddress(this.activity) == null || "".equals(BleTKMDetailActivity.getAddress(this.activity))) {
                    new BleTKMScanTask(this.activity).execute(new Void[0]);
                    return;
                }
                String tag = this.activity.TAG;
                BleCommandIdWriter.appendNumAndLog(new StringBuilder("\u8c03\u7528\u4e86connetStart:-----------01 :"), this.activity.num, tag);
                Log.e("address==", BleTKMDetailActivity.getAddress(this.activity));
                Log.e("bleName==", BleTKMDetailActivity.getBleName(this.activity));
                this.activity.scheduleDelayedConnect();
            }
        }
    }
}
