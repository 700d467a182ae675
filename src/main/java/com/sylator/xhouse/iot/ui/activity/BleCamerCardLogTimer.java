/*
 * Drives BLE connection retries on the camera card log screen with a 5-second countdown that ticks
 * every 2 seconds. On each tick, while the screen reports no connection, it starts a ScanBleTask
 * when no address is known, or calls delayedConnect for the known address. When the countdown ends
 * still unconnected, it shows a timeout toast and, if the screen is showing, the disconnect
 * dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import cn.jiguang.a.LogAndViewSteps;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class BleCamerCardLogTimer extends CountDownTimer {

    public BleCamerCardLogTimer(BleCamerCardLogActivity blecamercardlogactivity) {
        super(5000L, 2000L);
        outer = blecamercardlogactivity;
    }

    @Override
    public final void onFinish() {
        // Nothing is reported once the screen's connect timer reference is null or a connection
        // exists.
        if (BleCamerCardLogActivity.getConnectTimer(outer) != null && !BleCamerCardLogActivity.isConnect(outer)) {
            outer.showToastShort(outer.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            if (BleCamerCardLogActivity.isShow(outer)) {
                outer.showDisconnectDialog();
                BleCamerCardLogActivity.getController(outer).isConnected();
            }
        }
    }

    @Override
    public final void onTick(long l) {
        // num is logged before it is incremented, so the first tick logs the screen's current
        // count.
        Log.d(((BaseActivity) (outer)).TAG, LogAndViewSteps.appendCountAndTime(new StringBuilder(), outer.num, ":时间: ", l));
        outer.num = 1 + outer.num;
        if (BleCamerCardLogActivity.getConnectTimer(outer) == null) {
            return;
        }
        if (!BleCamerCardLogActivity.isConnect(outer)) if (BleCamerCardLogActivity.getAddress(outer) == null || "".equals(BleCamerCardLogActivity.getAddress(outer)))
            (new ScanBleTask(outer)).execute(new Void[0]);
        else {
            String s = ((BaseActivity) (outer)).TAG;
            debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), outer.num, s);
            Log.e("address==", BleCamerCardLogActivity.getAddress(outer));
            outer.delayedConnect();
        }
    }

    final BleCamerCardLogActivity outer;
}
