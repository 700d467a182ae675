/*
 * Counts down 5 seconds and ticks about every 2.5 seconds while the activity tries to reach its
 * BLE device. Each tick increments owner.num and, if the device is not yet connected, starts a
 * scan task. On finish it dismisses the connect dialog, shows a timeout toast, marks the device
 * offline and disconnects.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class WifiSM05W02DetailTimer extends CountDownTimer {

    final WifiSM05W02DetailActivity owner;

    public WifiSM05W02DetailTimer(WifiSM05W02DetailActivity activity) {
        super(5000, 2500);
        owner = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d(owner.TAG, owner.num + ":时间: " + millisUntilFinished);
        owner.num++;
        // If the activity no longer holds a connect timer, the tick only logs and counts.
        if (WifiSM05W02DetailActivity.getConnectTimer(owner) == null) {
            return;
        }
        if (!owner.isConnect) {
            new WifiSM05W02ScanTask(owner).execute();

        }

    }

    @Override
    public final void onFinish() {
        // With no connect timer held, the timeout steps are skipped entirely.
        if (WifiSM05W02DetailActivity.getConnectTimer(owner) == null) {
            return;
        }
        if (WifiSM05W02DetailActivity.getConnectDialog(owner) != null) {
            WifiSM05W02DetailActivity.getConnectDialog(owner).dismiss();
        }
        owner.showToastShort(owner.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        owner.setBleOffline();
        BleManager.getInstance().disconnect();

    }
}
