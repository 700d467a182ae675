package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleScanTask4 extends AsyncTask<Void, Object, Object> {
    final BleParametersSetList13Activity owner;

    public BleScanTask4(BleParametersSetList13Activity this$0) {
        this.owner = this$0;
    }

    @Override
    public final Object doInBackground(Void... params) {
        // The count is logged and a scan started only when the BLE check passes. No scan result is produced either
        // way.
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), this.owner.num, ((BaseActivity) this.owner).TAG);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        // doInBackground always returns null, so this String[] cast cannot fail.
        super.onPostExecute((String[]) o);
    }
}
