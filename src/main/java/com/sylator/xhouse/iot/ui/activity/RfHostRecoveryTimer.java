/*
 * Waits two seconds and then calls RfHostRecoveryActivity.checkMigrationStatus once on the given
 * activity. The one-second ticks do nothing, so the timer serves only as a delay.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class RfHostRecoveryTimer extends CountDownTimer {
    final RfHostRecoveryActivity recoveryActivity;

    public RfHostRecoveryTimer(RfHostRecoveryActivity activity) {
        super(2000L, 1000L);
        this.recoveryActivity = activity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        RfHostRecoveryActivity.checkMigrationStatus(this.recoveryActivity);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
