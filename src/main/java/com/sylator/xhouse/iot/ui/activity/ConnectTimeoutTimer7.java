/*
 * Thirty-second timeout for Ble4DetailActivity's connection, counted in one-second ticks that do
 * nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.ble.BleMessage;

public final class ConnectTimeoutTimer7 extends CountDownTimer {
    final Ble4DetailActivity activity;

    public ConnectTimeoutTimer7(Ble4DetailActivity ble4DetailActivity) {
        super(30000L, 1000L);
        this.activity = ble4DetailActivity;
    }

    @Override
    public final void onFinish() {
        // The connection is torn down only when the app runs in the background and the activity
        // still reports a connection; otherwise finishing does nothing.
        if (!XHouseApplication.instances.isRunInBackground() || !Ble4DetailActivity.isConnect(this.activity)) {
            return;
        }
        Ble4DetailActivity.resetConnect(this.activity);
        this.activity.tvBluetoothStatus.setText(this.activity.getString(R.string.lock_or_bluetooth_txt_off));
        this.activity.releaseController();
        // Other screens learn of the drop through a BleMessage posted on the default EventBus.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BleMessage(1, 0));
    }

    @Override
    public final void onTick(long j) {
    }
}
