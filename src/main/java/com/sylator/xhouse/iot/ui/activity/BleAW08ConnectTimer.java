/*
 * Drives the connection attempts of BleAW08DetailActivity over a 5-second countdown that ticks
 * every 2 seconds. Each tick rescans with BleAW08ScanTask when no device address is known, and
 * otherwise asks the activity to connect. If time runs out unconnected, it shows a timeout toast,
 * and also a disconnect dialog when the activity's show flag is set.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class BleAW08ConnectTimer extends CountDownTimer {

    final BleAW08DetailActivity activity;

    public BleAW08ConnectTimer(BleAW08DetailActivity bleAW08DetailActivity) {
        super(5000L, 2000L);
        this.activity = bleAW08DetailActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Nothing happens if the activity has nulled its timer field or is already connected, so
        // either one ends the attempts.
        if (BleAW08DetailActivity.getConnectTimer(this.activity) == null || BleAW08DetailActivity.isConnect(this.activity)) {
            return;
        }
        BleAW08DetailActivity ble092DetailActivity = this.activity;
        ble092DetailActivity.showToastShort(ble092DetailActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        if (BleAW08DetailActivity.isShow(this.activity)) {
            this.activity.showDisconnectDialog();
            BleAW08DetailActivity.getController(this.activity).disconnect();
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Log.d(((BaseActivity) this.activity).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.activity.num, ":时间: ", millisUntilFinished));
        // num counts ticks on the activity and appears in the debug logs.
        this.activity.num = this.activity.num + 1;
        if (BleAW08DetailActivity.getConnectTimer(this.activity) == null || BleAW08DetailActivity.isConnect(this.activity)) {
            return;
        }
        // Without an address there is nothing to connect to, so a scan runs instead.
        if (BleAW08DetailActivity.getAddress(this.activity) == null || "".equals(BleAW08DetailActivity.getAddress(this.activity))) {
            new BleAW08ScanTask(this.activity).execute(new Void[0]);
            return;
        }
        BleAW08DetailActivity ble092DetailActivity = this.activity;
        debuglog.BleCommandIdWriter.logWithNumber(new StringBuilder("调用了connetStart:-----------01 :"), this.activity.num, ((BaseActivity) ble092DetailActivity).TAG);
        Log.e("address==", BleAW08DetailActivity.getAddress(this.activity));
        Log.e("bleName==", BleAW08DetailActivity.getBleName(this.activity));
        this.activity.connectDeviceDelayed();
    }
}
