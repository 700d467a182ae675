package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

// 执行脉冲动画停止动作的 Runnable
public final class XhS6StopPulseRunnable implements Runnable {
    final XH_S6_DetailActivity xhS6DetailActivity;
    final View view;

    /**
     * Wraps the static stopPulseAnimation call so it can be run as a Runnable; run never reads the
     * activity reference.
     */
    public XhS6StopPulseRunnable(XH_S6_DetailActivity xhS6DetailActivity, View view) {
        this.xhS6DetailActivity = xhS6DetailActivity; // the activity instance
        this.view = view;
    }

    @Override
    public void run() {
        // Stop the pulse animation by calling the static method of XH_S6_DetailActivity
        XH_S6_DetailActivity.stopPulseAnimation(this.view);
    }
}
