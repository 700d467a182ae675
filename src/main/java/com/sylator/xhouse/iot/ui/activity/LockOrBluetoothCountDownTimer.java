/*
 * Eight-second countdown that ticks every second. On each tick it shows the activity's numcount as
 * remaining seconds in the loading dialog, then lowers numcount by one. On expiry it calls the
 * activity's add-card timer cancellation.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

import format.LogFormatter;
import util.LoadingDialog2;

public final class LockOrBluetoothCountDownTimer extends CountDownTimer {
    final LockOrBluetoothSetActivity activity;

    public LockOrBluetoothCountDownTimer(LockOrBluetoothSetActivity activity) {
        super(8000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.cancelConnectTimerAddcard();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        CameraLogUtils.appendIntAndLogError(new StringBuilder("numcount="), activity.numcount, "numcount==");
        StringBuilder stringBuilder = new StringBuilder();
        String format = activity.getResources().getString(R.string.device_wifi_add_card_step);
        stringBuilder.append(format);
        String countInfo = LogFormatter.formatCount(stringBuilder, activity.numcount, "s");
        if (activity.dialog != null) {
            // setMessage is static on LoadingDialog2, so the activity's dialog field only decides
            // whether the update happens.
            LoadingDialog2.setMessage(countInfo);
        }
        // The timer never resets numcount; each tick lowers it by one after it has been displayed.
        activity.numcount--;
    }
}
