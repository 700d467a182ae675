/*
 * Runnable that hides the imgBg view (GONE) and shows ll_play; it changes views, so it must run on
 * the UI thread.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.view.View;

public final class DevMonitorShowPlayRunnable implements Runnable {
    final DevMonitorActivity activity;

    public DevMonitorShowPlayRunnable(DevMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.imgBg.setVisibility(View.GONE);
        activity.ll_play.setVisibility(View.VISIBLE);
    }
}
