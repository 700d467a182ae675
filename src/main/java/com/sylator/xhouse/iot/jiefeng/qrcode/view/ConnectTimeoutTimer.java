package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;

/**
 * CountDownTimer subclass for the 180-second timeout of ByQrCodeXMActivity.
 */
public final class ConnectTimeoutTimer extends CountDownTimer {

    final ByQrCodeXMActivity activity;

    public ConnectTimeoutTimer(ByQrCodeXMActivity activity) {
        // 180000 ms in all with a tick every 1000 ms, so onTick runs about once a second for up to
        // 180 seconds.
        super(180000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // When all 180 seconds pass, the config-failure string goes to DateAndToastSteps.showShortToast and the activity is
        // finished.
        com.facebook.appevents.codeless.DateAndToastSteps.showShortToast(activity,
                activity.getResources().getString(R.string.add_wifi_txt_config_fail_need_init));
        activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Count down the remaining seconds and show them while the timer is active
        activity.secondLeft--;
        // The text is set only while connectTimer is set and secondLeft is not negative, so it
        // never shows a value like "-1S".
        if (activity.connectTimer != null && activity.secondLeft >= 0) {
            ByQrCodeXMActivity.getSecondView(activity).setText(activity.secondLeft + "S");
        }
    }
}
