/*
 * Gives a BLE camera screen 5 seconds to connect. On each tick while not connected, it calls
 * scheduleRequest if an address is known, or runs BleCamreaScanTask if not. If the countdown ends
 * without a connection and the timer is still held, it shows a timeout toast and, when the
 * activity reports isShow, the disconnect dialog and a fresh scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class BleCameraScreenTimer extends CountDownTimer {

    final BleCamreaScreenDistryActivity outer;

    public BleCameraScreenTimer(BleCamreaScreenDistryActivity activity) {
        // 5000 ms in total with a 2000 ms interval gives ticks at about 5, 3 and 1 s remaining, so
        // up to three attempts.
        super(5000L, 2000L);
        this.outer = activity;
    }

    @Override
    public void onFinish() {
        if (BleCamreaScreenDistryActivity.getConnectTimer(this.outer) != null && !BleCamreaScreenDistryActivity.isConnect(this.outer)) {
            this.outer.showToastShort(this.outer.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            // The toast appears in any case, but the dialog and the restarted scan happen only
            // while isShow is true.
            if (BleCamreaScreenDistryActivity.isShow(this.outer)) {
                this.outer.showDisconnectDialog();
                BleCamreaScreenDistryActivity.getController(this.outer).startScan();
            }
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d(this.outer.TAG, this.outer.num + ":时间: " + millisUntilFinished);
        ++this.outer.num;
        if (BleCamreaScreenDistryActivity.getConnectTimer(this.outer) != null) {
            if (!BleCamreaScreenDistryActivity.isConnect(this.outer)) {
                // A null or empty address sends the tick to BleCamreaScanTask instead of
                // scheduleRequest.
                if (BleCamreaScreenDistryActivity.getAddress(this.outer) != null && !"".equals(BleCamreaScreenDistryActivity.getAddress(this.outer))) {
                    debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), this.outer.num, outer.TAG);
                    Log.e("address==", BleCamreaScreenDistryActivity.getAddress(this.outer));
                    this.outer.scheduleRequest();
                } else {
                    (new BleCamreaScanTask(this.outer)).execute(new Void[0]);
                }
            }

        }
    }
}
