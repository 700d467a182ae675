/*
 * Background task for a card-copy screen. It checks whether the BLE link is connected and, if so,
 * writes a debug log line with the activity's num field and tag. It returns null in every case,
 * and onPostExecute only forwards that result to the base class.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class CopyCardScanTask extends AsyncTask {
    final CopyCardListActivity activity;

    public CopyCardScanTask(CopyCardListActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Void[] voidArr = (Void[]) params;
        if (CameraLogUtils.checkBleConnected()) {
            String tag = ((BaseActivity) this.activity).TAG;
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), this.activity.num, tag);
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        // doInBackground always returns null, so this cast to String[] always succeeds.
        super.onPostExecute((String[]) result);
    }
}
