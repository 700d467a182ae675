/*
 * Runs an 8-second countdown for BleCameraSetActivity. Each second it writes the step string,
 * host.numcount and "s" into the loading dialog, then decrements numcount. When the time runs out
 * it calls handleCountdownFinish.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.StringHelper;

import text.StringBuilderHelper;
import util.LoadingDialog2;

/**
 * BLE 相机设置界面倒计时定时器
 */
public final class BleCameraSetCountdownTimer extends CountDownTimer {

    final BleCameraSetActivity host;

    public BleCameraSetCountdownTimer(BleCameraSetActivity host) {
        super(8000, 1000);
        this.host = host;
    }

    @Override
    public void onFinish() {
        host.handleCountdownFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        StringHelper.logBuilderInt(new StringBuilder("numcount="), host.numcount,
                "numcount==");
        String loadingMsg = StringBuilderHelper.appendToString(new StringBuilder()
                .append(host.getResources().getString(R.string.device_wifi_add_card_step)), host.numcount, "s");
        // The message is set only while the host holds a dialog, but numcount is decremented
        // either way.
        if (host.dialog != null) {
            LoadingDialog2.setMessage(loadingMsg);
        }
        host.numcount--;
    }
}
