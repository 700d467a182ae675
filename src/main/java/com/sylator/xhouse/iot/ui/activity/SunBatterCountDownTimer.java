/*
 * Ten-second connection watchdog for the solar battery setup screen, ticking every three seconds.
 * Each tick adds one to num and, while the connect timer is set and the device is not connected,
 * retries: it posts SunBatterSendTask 300 ms later when a device address is known, or starts a new
 * scan task otherwise. When the time runs out it shows a timeout toast and the disconnect dialog
 * and stops BLE scanning.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class SunBatterCountDownTimer extends CountDownTimer {
    final SmartSetSunBatterActivity owner;

    public SunBatterCountDownTimer(SmartSetSunBatterActivity smartSetSunBatterActivity) {
        // A 10000 ms span with a 3000 ms interval, so num rises by one about every three seconds
        // until the ten seconds are over.
        super(10000L, 3000L);
        this.owner = smartSetSunBatterActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Times out only while the connect timer is set and the device is still not connected.
        if (SmartSetSunBatterActivity.getConnectTimer(this.owner) == null || SmartSetSunBatterActivity.isConnect(this.owner)) {
            return;
        }
        SmartSetSunBatterActivity smartSetSunBatterActivity = this.owner;
        smartSetSunBatterActivity.showToastShort(smartSetSunBatterActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        SmartSetSunBatterActivity.showDisconnectDialog(this.owner);
        BleManager.getInstance().stopScan();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        SmartSetSunBatterActivity smartSetSunBatterActivity = this.owner;
        // num is counted on every tick, even when the connect timer has already been cleared.
        smartSetSunBatterActivity.num++;
        if (SmartSetSunBatterActivity.getConnectTimer(smartSetSunBatterActivity) == null) {
            return;
        }
        if (!SmartSetSunBatterActivity.isConnect(this.owner)) {
            // A null or empty address takes the scan branch instead of the send branch.
            if (SmartSetSunBatterActivity.getAddress(this.owner) != null && !"".equals(SmartSetSunBatterActivity.getAddress(this.owner))) {
                new Handler().postDelayed(new SunBatterSendTask(this.owner), 300L);
            } else {
                new ScanAsyncTask2(this.owner).execute(new Void[0]);
            }
        }
    }
}
