/*
 * Times a connection attempt for an AddWifiAndBleFirstActivity: each tick starts a WifiScanTask2,
 * and finishing shows a timeout toast and the disconnect dialog and stops the BLE scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import cn.jiguang.a.LogAndViewSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class ConnectTimeoutTimer8 extends CountDownTimer {
    final AddWifiAndBleFirstActivity activity;

    public ConnectTimeoutTimer8(AddWifiAndBleFirstActivity activity) {
        // Runs 10000 ms in total, with onTick about every 3000 ms.
        super(10000L, 3000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Both callbacks act only while the activity still holds a connect timer and isConnect is
        // false, so clearing either one stops further scans and the timeout dialog.
        if (AddWifiAndBleFirstActivity.getConnectTimer(activity) != null) {
            if (!activity.isConnect) {
                activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));

                // 重新连接的对话框
                AddWifiAndBleFirstActivity.showDisconnectDialog(activity);

                // 停止蓝牙扫描
                BleManager.getInstance().stopScan();
            }
        }
    }

    @Override
    public final void onTick(long l) {
        Log.d(
                ((BaseActivity) activity).TAG,
                LogAndViewSteps.appendCountAndTime(new StringBuilder(), activity.num, ":时间: ", l)
        );

        // num counts ticks and grows even when no scan follows.
        activity.num++;
        if (AddWifiAndBleFirstActivity.getConnectTimer(activity) == null) {
            return;
        }
        if (!activity.isConnect) {
            new WifiScanTask2(activity).execute();
        }
    }
}
// 自定义倒计时处理类
