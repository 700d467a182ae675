package com.sylator.xhouse.iot.ui.fragment;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class HourPasswordTimer extends CountDownTimer {
    final PasswordHandler passwordHandler;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     */
    public HourPasswordTimer(PasswordHandler passwordHandler, long millisInFuture) {
        // The 60000 ms interval makes the timer tick once a minute.
        super(millisInFuture, 60000);
        this.passwordHandler = passwordHandler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 1,439,000 ms left gives 23. Each tick posts the minutes
        // as text under code 101, and onFinish posts "0" under the same code.
        long min = millisUntilFinished / (1000 * 60); // 得出的是剩余多少分钟

        String time = min + "";

        CommonUtils.sendHandlerMessage(SinglePasswordFragment.getHandler(passwordHandler.fragment), time, 101);
    }

    @Override
    public void onFinish() {
        CommonUtils.sendHandlerMessage(SinglePasswordFragment.getHandler(passwordHandler.fragment), "0", 101);
    }
}
