/*
 * Paces a BLE connection attempt for Ble092CardListActivity over a six-second window. Each tick
 * logs and bumps the owner's num counter. Then, while the owner still holds a connect timer and is
 * not connected, it starts a ScanCardAsyncTask when no device address is known, or calls
 * connectStart when one is. If the window ends with no connection, it shows a timeout toast and
 * the disconnect dialog and stops the BleManager scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectCountDownTimer extends CountDownTimer {
    final Ble092CardListActivity owner;

    public BleConnectCountDownTimer(Ble092CardListActivity activity) {
        // A 6000 ms span with a 2000 ms interval gives ticks at about 6000, 4000 and 2000 ms
        // remaining, then onFinish.
        super(6000L, 2000L);
        owner = activity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        if (Ble092CardListActivity.getConnectTimer(owner) == null || Ble092CardListActivity.getController(owner).isConnected()) {
            return;
        }
        Ble092CardListActivity activity = owner;
        activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        Ble092CardListActivity.showDisconnectDialog(owner);
        BleManager.getInstance().stopScan();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Log.d(((BaseActivity) owner).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), owner.num, ":时间: ", millisUntilFinished));
        owner.num++;
        if (Ble092CardListActivity.getConnectTimer(owner) == null) {
            return;
        }
        if (!Ble092CardListActivity.getController(owner).isConnected()) {
            if (Ble092CardListActivity.getAddress(owner) == null || "".equals(Ble092CardListActivity.getAddress(owner))) {
                Log.e("bleName==", "daozhe" + Ble092CardListActivity.getBleName(owner));
                new ScanCardAsyncTask(owner).execute(new Void[0]);
                return;
            }
            debuglog.BleCommandIdWriter.appendIntAndLog(new StringBuilder("调用了connetStart:-----------01 :"), owner.num, ((BaseActivity) owner).TAG);
            owner.connectStart();
        }
    }
}
