/*
 * Retries a BLE connection for SmartSetHolidayActivity over 10 seconds. On each tick, while the
 * activity's connect timer exists and no connection is up, it either runs a CameraScanTask when no
 * address is known or posts SmartSetHolidayRunnable after 300 ms. onFinish shows a timeout toast,
 * stops connecting and stops BLE scanning, but only if the activity is still unconnected.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class SmartSetHolidayTimer extends CountDownTimer {
    final SmartSetHolidayActivity activity;

    public SmartSetHolidayTimer(SmartSetHolidayActivity activity) {
        // With 10000 ms in total and 3000 ms between ticks, ticks come at about 10, 7, 4 and 1
        // seconds remaining, so about four attempts before onFinish.
        super(10000, 3000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        SmartSetHolidayActivity smartSetHolidayActivity = this.activity;
        // num counts every tick, including ticks that skip the retry.
        smartSetHolidayActivity.num++;
        // Once the activity's connect timer reference is null, or a connection is up, ticks only
        // increment num.
        if (SmartSetHolidayActivity.getConnectTimer(smartSetHolidayActivity) != null) {
            if (!SmartSetHolidayActivity.isConnect(this.activity)) {
                // A null or empty address starts a scan. A known address goes straight to the
                // runnable after a 300 ms delay.
                if (SmartSetHolidayActivity.getAddress(this.activity) == null || "".equals(SmartSetHolidayActivity.getAddress(this.activity))) {
                    new CameraScanTask(this.activity).execute(new Void[0]);
                } else {
                    new Handler().postDelayed(new SmartSetHolidayRunnable(this.activity), 300);
                }
            }
        }
    }

    @Override
    public final void onFinish() {
        if (SmartSetHolidayActivity.getConnectTimer(this.activity) != null && !SmartSetHolidayActivity.isConnect(this.activity)) {
            SmartSetHolidayActivity smartSetHolidayActivity = this.activity;
            smartSetHolidayActivity.showToastShort(smartSetHolidayActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            SmartSetHolidayActivity.stopConnect(this.activity);
            BleManager.getInstance().stopScan();
        }
    }
}
