/*
 * Count-down timer that keeps retrying the BLE connection for a BleRooringDoorDetailActivity and
 * reports a timeout when it ends. Each tick logs and bumps the activity's num counter. While not
 * connected, a tick scans when no address is known and otherwise calls scanTwoSecond. Both
 * callbacks stop early when the activity's timer reference is null, so clearing that reference
 * silences a timer that is still running.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import cn.jiguang.a.LogAndViewSteps;
import debuglog.BleCommandIdWriter;

public final class BleRooringDoorConnectTimer extends CountDownTimer {
    final BleRooringDoorDetailActivity owner;

    public BleRooringDoorConnectTimer(BleRooringDoorDetailActivity bleRooringDoorDetailActivity) {
        // The timer runs for 5000 ms in total, with a tick every 2000 ms.
        super(5000L, 2000L);
        this.owner = bleRooringDoorDetailActivity;
    }

    @Override
    public final void onFinish() {
        // No timeout is reported once the activity has dropped its timer or the link is up.
        if (BleRooringDoorDetailActivity.getConnectTimer(this.owner) == null || BleRooringDoorDetailActivity.isConnected(this.owner)) {
            return;
        }
        BleRooringDoorDetailActivity bleRooringDoorDetailActivity = this.owner;
        bleRooringDoorDetailActivity.showToastShort(bleRooringDoorDetailActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        // The toast shows in any case, but the disconnect dialog and the disconnect happen only
        // while the screen is shown.
        if (BleRooringDoorDetailActivity.isScreenShown(this.owner)) {
            this.owner.showDisconnectDialog();
            BleRooringDoorDetailActivity.getController(this.owner).disconnect();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d(((BaseActivity) this.owner).TAG, LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.owner.num, ":时间: ", millisUntilFinished));
        // num is a field on the activity and numbers these log lines across ticks.
        this.owner.num++;
        if (BleRooringDoorDetailActivity.getConnectTimer(this.owner) == null) {
            return;
        }
        if (!BleRooringDoorDetailActivity.isConnected(this.owner)) {
            // without a known address, scan first; otherwise connect directly
            if (BleRooringDoorDetailActivity.getAddress(this.owner) == null || "".equals(BleRooringDoorDetailActivity.getAddress(this.owner))) {
                new ScanTask2(this.owner).execute(new Void[0]);
                return;
            }
            BleCommandIdWriter.logWithNumber(new StringBuilder("调用了connetStart:-----------01 :"), this.owner.num, ((BaseActivity) this.owner).TAG);
            Log.e("address==", BleRooringDoorDetailActivity.getAddress(this.owner));
            Log.e("bleName==", BleRooringDoorDetailActivity.getBleName(this.owner));
            this.owner.scanTwoSecond();
        }
    }
}
