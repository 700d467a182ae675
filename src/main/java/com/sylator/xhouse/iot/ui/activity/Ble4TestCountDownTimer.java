/*
 * Counts down 30 seconds for Ble4DetailTestActivity. When it finishes, it drops the BLE link if
 * the app is in the background and still connected: it resets the connection, shows bluetooth as
 * off, releases the controller and posts BleMessage(1, 0) on the default EventBus.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.ble.BleMessage;

import org.greenrobot.eventbus.EventBus;

public final class Ble4TestCountDownTimer extends CountDownTimer {
    final Ble4DetailTestActivity activity;

    public Ble4TestCountDownTimer(Ble4DetailTestActivity ble4DetailTestActivity) {
        // 30000 ms with a 1000 ms interval gives about thirty ticks, and onTick ignores every one
        // of them.
        super(30000L, 1000L);
        this.activity = ble4DetailTestActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // When the app is in the foreground or the device is no longer connected, finishing has no
        // effect.
        if (XHouseApplication.instances.isRunInBackground() && Ble4DetailTestActivity.isConnect(this.activity)) {
            Ble4DetailTestActivity.resetConnect(this.activity);
            Ble4DetailTestActivity ble4DetailTestActivity = this.activity;
            ble4DetailTestActivity.tvBluetoothStatus.setText(ble4DetailTestActivity.getString(R.string.lock_or_bluetooth_txt_off));
            this.activity.releaseController();
            EventBus.getDefault().post(new BleMessage(1, 0));
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
