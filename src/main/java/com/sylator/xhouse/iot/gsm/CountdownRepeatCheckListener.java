/*
 * Maps the repeat radio group's choice onto the countdown screen's repeat type through
 * GsmCountdownActivity.setRepeatType: radio_onces stores 0 and radio_repeat stores 1, and any
 * other checked id changes nothing.
 */
package com.sylator.xhouse.iot.gsm;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class CountdownRepeatCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final GsmCountdownActivity countdownActivity;

    public CountdownRepeatCheckListener(final GsmCountdownActivity activity)
    {
        this.countdownActivity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int id) {
        if (id == R.id.radio_onces) {
            GsmCountdownActivity.setRepeatType(countdownActivity, 0);
        }
        else if (id == R.id.radio_repeat) {
            GsmCountdownActivity.setRepeatType(countdownActivity, 1);
        }
    }
}
