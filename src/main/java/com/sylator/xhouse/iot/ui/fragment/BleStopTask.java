/*
 * Background task that starts a quick BLE scan off the main thread, but only when a BLE connection
 * is reported. It returns null, so onPostExecute gets nothing to act on.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleStopTask extends AsyncTask<Void, Void, String[]> {

    final AddWifiDeviceBleFragment addWifiDeviceBleFragment;

    public BleStopTask(AddWifiDeviceBleFragment fragment) {
        addWifiDeviceBleFragment = fragment;
    }

    @Override
    protected String[] doInBackground(Void avoid[]) {
        if (CameraLogUtils.checkBleConnected()) {
            BleManager.getInstance().startQuickScan();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String[] s) {
        super.onPostExecute(s);
    }

}
