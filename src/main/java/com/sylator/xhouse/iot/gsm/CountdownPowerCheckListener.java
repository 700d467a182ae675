/*
 * Maps the power radio group's choice onto the countdown screen's key code through
 * GsmCountdownActivity.setKeyCode: radio_open stores 1 and radio_close stores 0, and any other
 * checked id leaves the key code as it was.
 */
package com.sylator.xhouse.iot.gsm;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class CountdownPowerCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final GsmCountdownActivity countdownActivity;

    public CountdownPowerCheckListener(final GsmCountdownActivity activity)
    {
        this.countdownActivity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int id) {
        if (id == R.id.radio_open) {
            GsmCountdownActivity.setKeyCode(countdownActivity, 1L);
        }
        else if (id == R.id.radio_close) {
            GsmCountdownActivity.setKeyCode(countdownActivity,0L);
        }
    }
}
