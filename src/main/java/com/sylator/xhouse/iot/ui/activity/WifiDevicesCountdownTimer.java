/*
 * Eight-second countdown with one-second ticks for the add-card step of WifiDevicesSetActivity. On
 * each tick, while the activity's numcount is above zero, it builds a message from the
 * device_wifi_add_card_step string and the count with an "s" suffix. It sets that message on
 * LoadingDialog2 only when the activity's dialog exists. When the timer finishes, it calls
 * cancelAddCardTimer.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraTextUtils;

import textutil.StringJoinHelper;
import util.LoadingDialog2;

public final class WifiDevicesCountdownTimer extends CountDownTimer {
    final AddDeviceDialogListener2 listener;

    public WifiDevicesCountdownTimer(AddDeviceDialogListener2 addDeviceDialogListener2) {
        // The total time is 8000 ms, with 1000 ms between ticks.
        super(8000L, 1000L);
        this.listener = addDeviceDialogListener2;
    }

    @Override
    public final void onFinish() {
        int i = WifiDevicesSetActivity.remoteMode;
        this.listener.activity.cancelAddCardTimer();
    }

    @Override
    public final void onTick(long j) {
        WifiDevicesSetActivity wifiDevicesSetActivity = this.listener.activity;
        if (wifiDevicesSetActivity.numcount > 0) {
            StringBuilder builder = new StringBuilder();
            CameraTextUtils.appendResourceText(this.listener.activity.getResources(), R.string.device_wifi_add_card_step, builder, " ");
            String sb = StringJoinHelper.appendIntAndSuffix(builder, this.listener.activity.numcount, "s");
            if (wifiDevicesSetActivity.dialog != null) {
                LoadingDialog2.setMessage(sb);
            }
        }
        // numcount is decremented on every tick, even when it is already zero or less, so it can
        // go negative; starting from 8, the count passed on is 8 and then 7 on the next tick.
        this.listener.activity.numcount--;
    }
}
