package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

/**
 * Connect deadline of the Wi-Fi device settings screen. While not connected, each tick scans
 * when the address is still unknown, or connects 300 ms later when it is known. At the end it
 * reports the timeout.
 */
public final class WifiDevicesConnectTimer extends CountDownTimer {
    final WifiDevicesSetActivity activity;

    public WifiDevicesConnectTimer(WifiDevicesSetActivity activity) {
        super(10000L, 3000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.num++;
        // A cleared timer reference means the attempt was given up.
        if (WifiDevicesSetActivity.getConnectTimer(activity) == null || WifiDevicesSetActivity.getIsConnect(activity)) {
            return;
        }
        String address = WifiDevicesSetActivity.getAddress(activity);
        if (address == null || "".equals(address)) {
            new WifiDevicesSetTask(activity).execute();
        } else {
            Log.e("address==", address);
            new Handler().postDelayed(new BleConnectRunnable5(activity), 300L);
        }
    }

    @Override
    public final void onFinish() {
        if (WifiDevicesSetActivity.getConnectTimer(activity) != null && !WifiDevicesSetActivity.getIsConnect(activity)) {
            activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            WifiDevicesSetActivity.showDisconnectedDialog(activity);
            BleManager.getInstance().stopScan();
        }
    }
}
