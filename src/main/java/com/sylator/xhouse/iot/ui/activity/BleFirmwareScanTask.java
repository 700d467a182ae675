/*
 * Background step for the BLE firmware update screen. When CameraLogUtils reports a BLE
 * connection, it logs a scan-start line with the owner's num. The task itself starts no scan and
 * always returns null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleFirmwareScanTask extends AsyncTask<Void, Void, String[]> {

    final BleFirmwareUpdatesActivity owner;

    public BleFirmwareScanTask(BleFirmwareUpdatesActivity bleFirmwareUpdatesActivity) {
        owner = bleFirmwareUpdatesActivity;
    }

    public final String[] doInBackground(Void... voids) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), owner.num, owner.TAG);
        }
        return null;
    }

    public final void onPostExecute(String[] voids) {
        super.onPostExecute(voids);
    }
}
