/*
 * Counts down a password's remaining validity for SinglePasswordFragment. It posts the whole
 * minutes left to the fragment's handler once a minute and shows "0" when the time runs out.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class RemainingTimeTimer extends CountDownTimer {
    final PasswordHandler passwordHandler;

    public RemainingTimeTimer(PasswordHandler passwordHandler2, long l) {
        super(l, 60000);
        this.passwordHandler = passwordHandler2;
    }

    @Override
    public final void onTick(long l) {
        // l / 60000 truncates, so 125000 ms left gives "2" and anything under a minute gives "0";
        // the text is sent with code 101.
        CommonUtils.sendHandlerMessage(SinglePasswordFragment.getHandler(this.passwordHandler.fragment), util.LogUtils2.concat(new StringBuilder(), l / 60000, ""), 101);
    }

    @Override
    public final void onFinish() {
        if (SinglePasswordFragment.getTvRemainingTime(this.passwordHandler.fragment) != null) {
            SinglePasswordFragment.getTvRemainingTime(this.passwordHandler.fragment).setText("0");
        }
    }
}
