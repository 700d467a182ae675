/*
 * Waits once for 1.5 seconds and then sets up BLE control on the detail activity, unless the
 * activity already has it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class WifiBleEGCCountDownTimer extends CountDownTimer
{

    final WifiBleEGCDetailActivity owner;

    @Override
    public final void onFinish()
    {
        // Checks hasBleControl, so BLE control is not set up a second time if it already exists
        // when the delay ends.
        if(!owner.hasBleControl)
            WifiBleEGCDetailActivity.initBleControl(owner);
    }

    @Override
    public final void onTick(long l)
    {
    }

    public WifiBleEGCCountDownTimer(WifiBleEGCDetailActivity wifiblegcdetailactivity)
    {
        // The interval equals the total length, so the timer acts as a single delay and the empty
        // onTick does nothing.
        super(1500L, 1500L);
        owner = wifiblegcdetailactivity;
    }
}
