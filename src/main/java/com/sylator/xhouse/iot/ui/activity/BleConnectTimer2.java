/*
 * Gives Ble4DetailTestActivity 5 seconds to connect. Each tick while not connected calls
 * connectAfterDelay if an address is known, or runs Ble4ScanTask if not. On finish without a
 * connection it shows a timeout toast and the disconnect dialog, and stops the BleManager scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectTimer2 extends CountDownTimer {

    final Ble4DetailTestActivity outer;

    public BleConnectTimer2(Ble4DetailTestActivity activity) {
        // Ticks at about 5, 3 and 1 s remaining give up to three attempts before onFinish.
        super(5000L, 2000L);
        this.outer = activity;
    }

    @Override
    public void onFinish() {
        if (Ble4DetailTestActivity.getConnectTimer(this.outer) != null && !Ble4DetailTestActivity.isConnect(this.outer)) {
            this.outer.showToastShort(this.outer.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            Ble4DetailTestActivity.showDisconnectDialog(this.outer);
            BleManager.getInstance().stopScan();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d(this.outer.TAG, this.outer.num + ":时间: " + millisUntilFinished);
        ++this.outer.num;
        // Once the activity no longer holds a connect timer, a tick only logs and counts.
        if (Ble4DetailTestActivity.getConnectTimer(this.outer) != null) {
            if (!Ble4DetailTestActivity.isConnect(this.outer)) {
                // A null or empty address sends the tick to Ble4ScanTask instead of
                // connectAfterDelay.
                if (Ble4DetailTestActivity.getAddress(this.outer) != null && !"".equals(Ble4DetailTestActivity.getAddress(this.outer))) {
                    debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), this.outer.num, outer.TAG);
                    this.outer.connectAfterDelay();
                } else {
                    (new Ble4ScanTask(this.outer)).execute(new Void[0]);
                }
            }

        }
    }
}
