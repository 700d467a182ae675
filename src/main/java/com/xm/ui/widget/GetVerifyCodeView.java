/*
 * Disables the button while a GetVerifyCodeCountDownTimer made for it runs; stop cancels and drops
 * that timer and re-enables the button.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * "Get code" button: after a tap it stays disabled for a 60 second count-down whose text the
 * listener gives.
 */
public class GetVerifyCodeView extends TextView {
    public OnGetCodeCountDownListener countDownListener;
    public GetVerifyCodeCountDownTimer countDownTimer;

    public GetVerifyCodeView(Context context) {
        super(context);
    }

    public GetVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Cancels any earlier timer first so only one count-down drives the text.
        stop();
        setEnabled(false);
        countDownTimer = new GetVerifyCodeCountDownTimer(this);
        countDownTimer.start();
    }

    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs even when no timer exists, so stop always leaves the button enabled.
        setEnabled(true);
    }

    public interface OnGetCodeCountDownListener {

        /**
         * @return 按钮上显示的文字
         */
        String onTick(long seconds);

        void onFinish();
    }
}
