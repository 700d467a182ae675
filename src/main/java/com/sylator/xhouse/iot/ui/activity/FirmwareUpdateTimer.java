/*
 * Runs a 10 s countdown with 3 s ticks that keeps trying to reach the device for the firmware
 * update screen. Each tick bumps the owner's num and, while a connect timer is set and no
 * connection exists, starts BleFirmwareScanTask if the address is null or empty, or otherwise
 * posts BleFirmwareConnectRunnable 300 ms later. On finish without a connection, it shows a
 * timeout toast and the disconnect dialog and stops the BleManager scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

public final class FirmwareUpdateTimer extends CountDownTimer {
    final BleFirmwareUpdatesActivity owner;

    public FirmwareUpdateTimer(BleFirmwareUpdatesActivity this$0) {
        // onTick fires as soon as the timer starts and then about every 3000 ms until the 10000 ms
        // run out.
        super(10000, 3000);
        this.owner = this$0;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // num is incremented before the null check, so it still counts ticks after the owner drops
        // its timer reference.
        this.owner.num++;
        if (BleFirmwareUpdatesActivity.getConnectTimer(this.owner) == null) {
            return;
        }
        if (!BleFirmwareUpdatesActivity.isConnected(this.owner)) {
            if (BleFirmwareUpdatesActivity.getAddress(this.owner) == null || "".equals(BleFirmwareUpdatesActivity.getAddress(this.owner))) {
                new BleFirmwareScanTask(this.owner).execute(new Void[0]);
                return;
            }
            format.LogFormatter.logWithCount(new StringBuilder("调用了connetStart:-----------01 :"), this.owner.num, ((BaseActivity) this.owner).TAG);
            Log.e("address==", BleFirmwareUpdatesActivity.getAddress(this.owner));
            Log.e("bleName==", BleFirmwareUpdatesActivity.getBleName(this.owner));
            new Handler().postDelayed(new BleFirmwareConnectRunnable(this.owner), 300L);
        }
    }

    @Override
    public final void onFinish() {
        if (BleFirmwareUpdatesActivity.getConnectTimer(this.owner) == null) {
            return;
        }
        if (!BleFirmwareUpdatesActivity.isConnected(this.owner)) {
            this.owner.showToastShort(this.owner.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            BleFirmwareUpdatesActivity.showDisconnectDialog(this.owner);
            BleManager.getInstance().stopScan();
        }
    }
}
