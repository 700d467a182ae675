/*
 * A three-second countdown drives BLE reconnection for the smart door detail screen. Because the
 * tick interval equals the 3000 ms total, onTick runs about once near the start and onFinish about
 * three seconds later. A tick either reconnects to a saved address or starts a scan. If the timer
 * ends unconnected, a disconnect dialog is shown.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import cn.jiguang.a.LogAndViewSteps;
import logging.BuilderLog;

public final class SmartDoorConnectTimer extends CountDownTimer {
    final WifiBleSmartDoorDetailActivity activity;

    public SmartDoorConnectTimer(WifiBleSmartDoorDetailActivity activity) {
        super(3000, 3000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // The dialog appears only while the activity still holds a timer, no connection was made,
        // and the screen is showing.
        if (WifiBleSmartDoorDetailActivity.getConnectTimer(activity) != null && !WifiBleSmartDoorDetailActivity.isConnect(activity)
                && WifiBleSmartDoorDetailActivity.isShow(activity)) {
            activity.showDisconnectDialog();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d(((BaseActivity) activity).TAG, LogAndViewSteps.appendCountAndTime(new StringBuilder(), activity.num, ":时间: ", millisUntilFinished));
        // The tick counter lives on the activity and is logged on each tick.
        ++activity.num;
        if (WifiBleSmartDoorDetailActivity.getConnectTimer(activity) != null) {
            // Nothing to do when already connected.
            if (WifiBleSmartDoorDetailActivity.isConnect(activity)) {
                return;
            }

            // With a non-empty address, the controller is disconnected and a BleConnectTask3 for
            // the saved name is posted 300 ms later. A null or empty address runs a
            // WifiBleDoorScanTask instead.
            if (WifiBleSmartDoorDetailActivity.getAddress(activity) != null && !"".equals(WifiBleSmartDoorDetailActivity.getAddress(activity))) {
                String tag = ((BaseActivity) this.activity).TAG;
                BuilderLog.appendAndLog(new StringBuilder("发送命令调用了connetStart:-----------01 :"), this.activity.num, tag);
                Log.e("address==", WifiBleSmartDoorDetailActivity.getAddress(this.activity));
                Log.e("bleName==", WifiBleSmartDoorDetailActivity.getBleName(this.activity));
                // The name is read before the controller is disconnected.
                String bleName = WifiBleSmartDoorDetailActivity.getBleName(this.activity);
                this.activity.disconnectController();
                (new Handler()).postDelayed(new BleConnectTask3(this.activity, bleName),
                        300L);
            } else {
                (new WifiBleDoorScanTask(this.activity)).execute(new Void[0]);
            }

        }
    }
}
