/*
 * A one-second timer for XH_S6_DetailActivity that does nothing on each tick. When it finishes it
 * checks the device status: status 0 restarts the countdown through the activity, and any other
 * status posts the activity's update runnable.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class XhS6StatusCountDownTimer extends CountDownTimer {

    final XH_S6_DetailActivity xhS6DetailActivity;


    public XhS6StatusCountDownTimer(XH_S6_DetailActivity xhS6DetailActivity) {
        // Total time and interval are both 1000 ms, so onTick runs at most once before onFinish.
        super(1000, 1000);
        this.xhS6DetailActivity = xhS6DetailActivity;
    }

    @Override
    public final void onFinish() {
        if (XH_S6_DetailActivity.getWifiDevice(xhS6DetailActivity).getAliDeviceVo().getStatus().intValue() == 0) {
            xhS6DetailActivity.restartCountdownTimer();
        } else {
            XH_S6_DetailActivity.postUpdateRunnable(xhS6DetailActivity);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

}
