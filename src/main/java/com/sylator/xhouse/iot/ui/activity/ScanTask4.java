/*
 * Logs the start of a scan with the activity's num on a background thread, but only when
 * CameraLogUtils reports a BLE connection. It always returns null, and onPostExecute adds nothing
 * to the base behavior.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class ScanTask4 extends AsyncTask<Void, Void, String[]> {
    public ScanTask4(XH_S6_DetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final String[] doInBackground(Void... params) {
        if(CameraLogUtils.checkBleConnected()){
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"),this.activity.num,((BaseActivity) this.activity).TAG);
        }
        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }

    final XH_S6_DetailActivity activity;
}
