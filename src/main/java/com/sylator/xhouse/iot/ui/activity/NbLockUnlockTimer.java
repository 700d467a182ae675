package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;

/**
 * A 120 s limit for the remote unlock, as NbLockInitTimer gives the initialisation: while it runs
 * NbLockUnlockHandler takes the command status replies; when it runs out, the failure is shown and
 * the screen closes.
 */
public final class NbLockUnlockTimer extends CountDownTimer {
    final NbLockRemoteUnlockActivity activity;

    public NbLockUnlockTimer(NbLockRemoteUnlockActivity activity) {
        super(120000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        NbLockRemoteUnlockActivity.clearTimeCount(activity);
        activity.showToastShort(activity.getString(R.string.nbdevice_unlock_txt_unlock_fail));
        activity.finish();
    }
}
