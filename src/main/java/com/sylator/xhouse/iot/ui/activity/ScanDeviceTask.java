/*
 * Runs a device scan off the main thread for the part device at the activity's current position.
 * For BLUETOOTH_CAMERA devices it stops any BLE scan and starts a new one only when Bluetooth is
 * enabled. For other types it only logs the scan count, and only when CameraLogUtils reports a BLE
 * connection.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class ScanDeviceTask extends AsyncTask {
    final PartEGCActivity owner;

    public ScanDeviceTask(PartEGCActivity partEGCActivity) {
        this.owner = partEGCActivity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Void[] voidArr = (Void[]) params;
        Log.e("开始扫描", this.owner.partdeviceList.get(this.owner.pos).getDeviceType());
        PartEGCActivity partEGCActivity = this.owner;
        if (TextUtils.equals(partEGCActivity.partdeviceList.get(partEGCActivity.pos).getDeviceType(), "BLUETOOTH_CAMERA")) {
            // The stop happens before the enabled check, so with Bluetooth off the scan stays
            // stopped.
            BleController.getInstance().stopScan();
            if (BleController.getInstance().isBluetoothEnabled()) {
                Log.d(((BaseActivity) this.owner).TAG, "开始扫描 :" + this.owner.num);
                BleController.getInstance().startScan();
            }
            return null;
        }
        if (!CameraLogUtils.checkBleConnected()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("开始扫描 :");
        // The helper appends owner.num to the "开始扫描 :" prefix and logs the result under the
        // activity's TAG.
        CameraLogUtils.appendIntAndLogDebug(sb, this.owner.num, ((BaseActivity) this.owner).TAG);
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        super.onPostExecute((String[]) result);
    }
}
