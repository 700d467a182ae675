/*
 * Background task that, when the Bluetooth-connected check passes, logs the activity's num counter
 * under the activity's tag and returns no result.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleCardPwdScanTask extends AsyncTask<Void, Void, String[]> {
    final Ble092CardPwdListActivity activity;

    public BleCardPwdScanTask(Ble092CardPwdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String[] doInBackground(Void[] params) {
        if (CameraLogUtils.checkBleConnected()) { // 如果检测到蓝牙已连接...
            CameraLogUtils.appendIntAndLogDebug( // ... 则打印日志。
                    new StringBuilder("开始扫描 :"),
                    activity.num,
                    ((BaseActivity) activity).TAG
            );
        }
        // Every path returns null, so onPostExecute gets null and only runs the superclass
        // behaviour.
        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result); // 调用父类方法处理一些默认操作
    }
}
