/*
 * Drives a 6-second BLE connection attempt for Ble092CardPwdListActivity with a 2-second tick.
 * Each tick counts up the activity's num. Unless the activity's connect timer reference has been
 * cleared, the tick then either starts a BleCardPwdScanTask when no address is known or logs the
 * address and name and calls scheduleConnectCheck. When the countdown ends and the controller is
 * not connected, it shows a timeout toast and the disconnect dialog, then stops the BleManager
 * scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectCountDownTimer3 extends CountDownTimer {
    private final Ble092CardPwdListActivity activity;

    public BleConnectCountDownTimer3(Ble092CardPwdListActivity ble092CardPwdListActivity) {
        // 6000 ms in total with a 2000 ms interval: onTick fires when the timer starts and then
        // about every 2 seconds until onFinish.
        super(6000L, 2000L);
        this.activity = ble092CardPwdListActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Log.d(((BaseActivity) this.activity).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.activity.num, ":时间: ", millisUntilFinished));
        Ble092CardPwdListActivity ble092CardPwdListActivity = this.activity;
        // num is incremented before the timer check, so it counts every tick, even after the timer
        // reference has been cleared.
        ble092CardPwdListActivity.num++;
        if (Ble092CardPwdListActivity.getConnectTimer(ble092CardPwdListActivity) == null) {
            return;
        }
        // A null address and an empty address are treated alike, and either one starts a scan
        // instead of a connection.
        if (Ble092CardPwdListActivity.getAddress(this.activity) == null || "".equals(Ble092CardPwdListActivity.getAddress(this.activity))) {
            new BleCardPwdScanTask(this.activity).execute(new Void[0]);
        } else {
            debuglog.BleCommandIdWriter.log(new StringBuilder("调用了connetStart:-----------01 :"), this.activity.num, ((BaseActivity) this.activity).TAG);
            Log.e("address==", Ble092CardPwdListActivity.getAddress(this.activity));
            Log.e("bleName==", Ble092CardPwdListActivity.getBleName(this.activity));
            this.activity.scheduleConnectCheck();
        }
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // A cleared timer reference means the attempt was abandoned, so no timeout is reported.
        if (Ble092CardPwdListActivity.getConnectTimer(this.activity) == null) {
            return;
        }
        if (Ble092CardPwdListActivity.getController(this.activity).isConnected()) {
            return;
        }
        Ble092CardPwdListActivity ble092CardPwdListActivity = this.activity;
        ble092CardPwdListActivity.showToastShort(ble092CardPwdListActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        Ble092CardPwdListActivity.showDisconnectDialog(this.activity);
        BleManager.getInstance().stopScan();
    }
}
