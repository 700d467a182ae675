/*
 * Gives a BLE camera 10 seconds to connect. Each tick retries while the activity's isConnect is
 * false. On timeout it shows a message, disconnects the controller and stops the shared
 * BleController scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleController;

public final class BleCameraConnectTimer2 extends CountDownTimer {

    final BleCameraSetActivity outer;

    public BleCameraConnectTimer2(BleCameraSetActivity activity) {
        // With 10000 ms in total and a 9000 ms interval, onTick runs at the start and about 9 s
        // later, so there are roughly two connect attempts before onFinish.
        super(10000L, 9000L);
        this.outer = activity;
    }

    @Override
    public void onFinish() {
        // The timeout acts only while the activity still holds a connect timer and is not
        // connected.
        if (BleCameraSetActivity.getConnectTimer(this.outer) != null && !this.outer.isConnect) {
            this.outer.showToastShort(this.outer.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            BleCameraSetActivity.disconnectController(this.outer);
            BleController.getInstance().stopScan();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // num is incremented on every tick, even after the timer reference is cleared, and is
        // logged as the attempt count.
        ++this.outer.num;
        if (BleCameraSetActivity.getConnectTimer(this.outer) == null) {
            return;
        } else {
            if (!this.outer.isConnect) {
                // A non-empty address goes straight to connectDevice. A null or empty one runs
                // BleCameraSetBackgroundTask instead.
                if (this.outer.address != null && !"".equals(this.outer.address)) {
                    debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), this.outer.num, outer.TAG);
                    Log.e("address==", this.outer.address);
                    this.outer.connectDevice();
                } else {
                    (new BleCameraSetBackgroundTask(this.outer)).execute(new Void[0]);
                }
            }

        }
    }
}
