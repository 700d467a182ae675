/*
 * Counts down 99 seconds in one-second ticks, showing the remaining seconds on a TextView that
 * cannot be clicked meanwhile, then clears it, re-enables clicks and dismisses the angle dialog
 * when time runs out.
 */
package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.dialog.DeviceSetAngleDialog;

public final class DialogCountdownTimer extends CountDownTimer {
    TextView tv;
    Context context;
    DeviceSetAngleDialog setAngleDialog;

    public DialogCountdownTimer(Context context, TextView tv, DeviceSetAngleDialog setAngleDialog) {
        super(99000, 1000);
        this.tv = tv;
        this.context = context;
        this.setAngleDialog = setAngleDialog;
    }

    @Override
    public void onFinish() {
        tv.setText("");
        tv.setClickable(true);
        setAngleDialog.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv.setClickable(false);
        // Integer division drops the fraction, so 98500 ms left shows as "98S".
        tv.setText(millisUntilFinished / 1000 + "S");
    }
}
