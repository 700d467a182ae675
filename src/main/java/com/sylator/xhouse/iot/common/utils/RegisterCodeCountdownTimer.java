/*
 * Runs a 60-second countdown in one-second ticks on a TextView, keeping it unclickable while
 * counting and restoring its prompt text and clickability when the countdown ends.
 */
package com.sylator.xhouse.iot.common.utils;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

public final class RegisterCodeCountdownTimer extends CountDownTimer {
    TextView tv;
    Context context;

    public RegisterCodeCountdownTimer(Application context, TextView tv) {
        super(60000, 1000);
        this.tv = tv;
        this.context = context;
    }

    @Override
    public void onFinish() {
        tv.setText(R.string.register_txt_get_ver_code);
        tv.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv.setClickable(false);
        // With 45500 ms left, integer division shows "(45", then the restart string, then ")".
        tv.setText("(" + millisUntilFinished / 1000 + context.getString(R.string.register_txt_get_code_restart) + ")");
    }

}
