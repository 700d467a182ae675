/*
 * Turns the open/close radio choice into the timer activity's key code: radio_open sets 1 and
 * radio_close sets 0. Any other checked id leaves the code unchanged.
 */
package com.sylator.xhouse.iot.gsm;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class GsmTimerRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    public GsmTimerRadioListener(GsmAddDialTimerActivity timerActivity)
    {
        activity = timerActivity;
    }

    public final void onCheckedChanged(RadioGroup radiogroup, int radioButtonId)
    {
        if (radioButtonId == R.id.radio_open)
            GsmAddDialTimerActivity.setKeyCode(activity, 1L);
        else
        if (radioButtonId == R.id.radio_close)
            GsmAddDialTimerActivity.setKeyCode(activity, 0L);
    }

    final GsmAddDialTimerActivity activity;
}
