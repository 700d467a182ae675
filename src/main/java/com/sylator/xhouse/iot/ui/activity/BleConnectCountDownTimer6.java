/*
 * Drives BLE connection retries for BleParametersCNSetListActivity inside a fixed countdown
 * window. Each tick bumps the activity's num counter. While connectTimer is set and isConnect is
 * false, a tick starts a scan task if no address is known yet, or otherwise schedules a connect
 * task 300 ms later. On finish, if the activity is still unconnected and connectTimer is still
 * set, it reports a timeout, shows the disconnected dialog and stops the BLE scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class BleConnectCountDownTimer6 extends CountDownTimer {
    final BleParametersCNSetListActivity activity;

    public BleConnectCountDownTimer6(BleParametersCNSetListActivity blePropertiesCNSettingActivity) {
        // 10000 ms total with a tick about every 3000 ms gives a few scan or connect attempts
        // before onFinish reports the timeout.
        super(10000L, 3000L);
        this.activity = blePropertiesCNSettingActivity;
    }


    @Override
    public final void onFinish() {
        BleParametersCNSetListActivity blePropertiesCNSettingActivity = this.activity;
        // A null connectTimer counts as cancelled, so a finish that arrives after the activity
        // cleared the timer shows no toast or dialog.
        if (blePropertiesCNSettingActivity.connectTimer != null && !blePropertiesCNSettingActivity.isConnect) {
            blePropertiesCNSettingActivity.showToastShort(blePropertiesCNSettingActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            BleParametersCNSetListActivity.showDisconnectedDialog(blePropertiesCNSettingActivity);
            com.sylator.xhouse.iot.ble.BleManager.getInstance().stopScan();
        }
    }


    @Override
    public final void onTick(long j5) {
        BleParametersCNSetListActivity blePropertiesCNSettingActivity = this.activity;
        blePropertiesCNSettingActivity.num++;

        if (blePropertiesCNSettingActivity.connectTimer == null) {
            return;
        }

        if (!blePropertiesCNSettingActivity.isConnect) {
            // A null or empty address means no device has been picked up yet, so this tick scans
            // instead of connecting.
            if (blePropertiesCNSettingActivity.address == null || "".equals(blePropertiesCNSettingActivity.address)) {
                new BleParametersScanTask(blePropertiesCNSettingActivity).execute(new Void[0]);
                return;
            }
            BaseActivity baseActivity = blePropertiesCNSettingActivity;
            debuglog.BleCommandIdWriter.logWithCount(new StringBuilder("调用了connetStart:-----------01 :"), blePropertiesCNSettingActivity.num, baseActivity.TAG);
            Log.e("address==", blePropertiesCNSettingActivity.address);
            Log.e("bleName==", blePropertiesCNSettingActivity.bleName);
            // The connect task is posted 300 ms later through a Handler bound to the calling
            // thread's Looper rather than run inline in the tick.
            new Handler().postDelayed(new BleConnectTask(blePropertiesCNSettingActivity), 300L);
        }
    }
}
