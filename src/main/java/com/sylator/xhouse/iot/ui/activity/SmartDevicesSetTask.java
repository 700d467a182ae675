package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

/**
 * Scans for the device while its address is not known yet. A running scan is stopped first, and
 * with Bluetooth off no scan starts.
 */
public final class SmartDevicesSetTask extends AsyncTask<Void, Void, String[]> {
    final GsmSmartDevicesSetActivity activity;

    public SmartDevicesSetTask(GsmSmartDevicesSetActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String[] doInBackground(Void... voids) {
        BleManager.getInstance().stopScan();
        if (BleManager.getInstance().isBluetoothEnabled()) {
            Log.d(((BaseActivity) activity).TAG, "开始扫描 :" + activity.num);
            BleManager.getInstance().startScan();
        }
        return null;
    }
}
