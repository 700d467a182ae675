/*
 * Runnable that makes the play layout visible; because it changes a view, it must run on the UI
 * thread.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.view.View;

public final class DevMonitorFlowShowRunnable implements Runnable {
    final DevMonitorFlowActivity activity;

    public DevMonitorFlowShowRunnable(DevMonitorFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DevMonitorFlowActivity.getLlPlay(activity).setVisibility(View.VISIBLE);
    }
}
