/*
 * Gives the sync boot two minutes to complete. If the timer is not cancelled before it runs out,
 * it shows a sync-failure toast and closes the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;

public final class SyncBootCountDownTimer extends CountDownTimer {

    private final NbDeviceSyncBootActivity activity;

    public SyncBootCountDownTimer(NbDeviceSyncBootActivity activity) {
        // 120000 ms in total, with a tick every 1000 ms. The ticks do nothing, so only expiry
        // matters.
        super(120000, 1000);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.showToastShort(activity.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
        activity.finish();
    }

    @Override
    public void onTick(long l) {

    }
}
