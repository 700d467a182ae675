/*
 * Exit button handler for the RF host recovery screen; it closes the screen only when no recovery
 * is running, so clicks during a recovery are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

/**
 * 退出按钮的监听点击
 *
 */
public final class ExitClickListener implements View.OnClickListener {
    final RfHostRecoveryActivity activity;
    public ExitClickListener(RfHostRecoveryActivity recoveryActivity) {
        activity =  recoveryActivity;
    }
    @Override
    public final void onClick(View v) {
        if (!RfHostRecoveryActivity.isRecovery(activity)) {
            activity.finish();
        }
    }
}
