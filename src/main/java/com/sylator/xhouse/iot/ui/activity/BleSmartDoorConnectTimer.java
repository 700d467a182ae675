/*
 * Watches the smart door connection for five seconds. Each tick retries: it scans when no address
 * is known and schedules a reconnect otherwise. At the end it reports a timeout. Both callbacks
 * stop early once the activity's timer reference is null or the device is connected, so clearing
 * that reference or connecting silences them.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class BleSmartDoorConnectTimer extends CountDownTimer {
    final BleSmartDoorDetailActivity activity;

    public BleSmartDoorConnectTimer(BleSmartDoorDetailActivity bleSmartDoorDetailActivity) {
        // Ticks come about every 2 s within the 5 s window, the first one at once, so roughly
        // three retries run before onFinish.
        super(5000L, 2000L);
        this.activity = bleSmartDoorDetailActivity;
    }

    @Override
    public final void onFinish() {
        if (BleSmartDoorDetailActivity.getConnectTimer(this.activity) == null || BleSmartDoorDetailActivity.isConnected(this.activity)) {
            return;
        }
        BleSmartDoorDetailActivity bleSmartDoorDetailActivity = this.activity;
        bleSmartDoorDetailActivity.showToastShort(bleSmartDoorDetailActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        // The toast always shows, but timeout handling and release happen only while the
        // screen is shown.
        if (BleSmartDoorDetailActivity.isShowing(this.activity)) {
            this.activity.showDisconnectDialog();
            this.activity.releaseController();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d(this.activity.TAG, this.activity.num + ":时间: " + millisUntilFinished);
        BleSmartDoorDetailActivity bleSmartDoorDetailActivity = this.activity;
        // The counter grows on every tick, even on the ticks that return early below.
        bleSmartDoorDetailActivity.num = bleSmartDoorDetailActivity.num + 1;
        if (BleSmartDoorDetailActivity.getConnectTimer(this.activity) == null) {
            return;
        }
        if (BleSmartDoorDetailActivity.isConnected(this.activity)) {
            return;
        }
        if (this.activity.address == null || "".equals(this.activity.address)) {
            new BleSmartDoorScanTask(this.activity).execute(new Void[0]);
            return;
        }
        String TAG = this.activity.TAG;
        debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("发送命令调用了connetStart:-----------01 :"), this.activity.num, TAG);
        Log.e("address==", this.activity.address);
        Log.e("bleName==", this.activity.bleName);
        this.activity.scheduleReconnect();
    }
}
