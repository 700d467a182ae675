/*
 * A 10-second countdown that ticks every 5 seconds and keeps retrying the BLE link for the
 * firmware update screen. While not connected, each tick either posts a connect runnable 300 ms
 * later when an address is known, or launches a scan task to find one. On finish, if still
 * unconnected, it shows a timeout toast and the disconnect dialog and stops scanning. Both
 * callbacks return early once the owner's connect timer reference is null, so clearing that
 * reference silences them.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

import logging.LogHelper;

public final class FirmwareConnectTimer extends CountDownTimer {

    public void onTick(long millisUntilFinished) {
        // num is bumped before the null check, so ticks are still counted after the timer
        // reference is cleared.
        owner.num++;
        if (WifiBleFirmwareUpdatesActivity.getConnectTimer(owner) == null) {
            return;
        }
        if (!WifiBleFirmwareUpdatesActivity.isConnect(owner)) {
            if (WifiBleFirmwareUpdatesActivity.getAddress(owner) != null &&
                    !"".equals(WifiBleFirmwareUpdatesActivity.getAddress(owner))) {
                LogHelper.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), owner.num, owner.TAG);
                new Handler().postDelayed(new BleConnectRunnable2(owner), 300L);
            } else {
                Log.e("bleName==", "daozhe" + WifiBleFirmwareUpdatesActivity.getBleName(owner));
                new FirmwareScanTask(owner).execute();
            }
        }
    }

    public void onFinish() {
        if (WifiBleFirmwareUpdatesActivity.getConnectTimer(owner) == null) {
            return;
        }
        if (!WifiBleFirmwareUpdatesActivity.isConnect(owner)) {
            owner.showToastShort(owner.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            owner.showDisconnectDialog();
            BleManager.getInstance().stopScan();
        }
    }

    private final com.sylator.xhouse.iot.ui.activity.WifiBleFirmwareUpdatesActivity owner;

    public FirmwareConnectTimer(WifiBleFirmwareUpdatesActivity activity) {
        // The total is 10000 ms and the interval 5000 ms, so ticks, and with them connect or scan
        // attempts, come 5 seconds apart within the 10-second window.
        super(10000, 5000);
        owner = activity;
    }
}
