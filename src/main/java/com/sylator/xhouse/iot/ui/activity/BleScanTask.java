/*
 * Restarts a Bluetooth LE scan off the UI thread: any running scan on the shared BleController is
 * stopped first, and a new one starts only if Bluetooth is enabled.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylator.xhouse.iot.ble.BleController;

/**
 * 异步任务开启扫描
 */
public final class BleScanTask extends AsyncTask {
    final BleCamerCardNoActivity cardActivity;

    public BleScanTask(BleCamerCardNoActivity activity){
        cardActivity = activity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        BleController.getInstance().stopScan();
        if (BleController.getInstance().isBluetoothEnabled()) {
            Log.d(cardActivity.TAG, "开始扫描 :" + cardActivity.num);
            BleController.getInstance().startScan();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        // doInBackground always returns null, so this cast of null succeeds.
        super.onPostExecute((String[]) o);
    }
}
