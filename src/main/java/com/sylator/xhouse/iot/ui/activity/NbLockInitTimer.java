/*
 * Acts as a 120-second timeout for NbLockInitActivity. If the timer reaches the end, it shows the
 * init-failure toast and closes the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;

public final class NbLockInitTimer extends CountDownTimer {
    final NbLockInitActivity activity;

    public NbLockInitTimer(NbLockInitActivity activity) {
        // The total is 120000 ms with a tick every 1000 ms, about 120 ticks, and onTick ignores
        // all of them.
        super(120000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        NbLockInitActivity nbLockInitActivity = this.activity;
        String message = nbLockInitActivity.getString(R.string.nbdevice_init_txt_init_fail);
        int i = NbLockInitActivity.DEFAULT_VALUE;
        nbLockInitActivity.showToastShort(message);
        this.activity.finish();
    }
}
