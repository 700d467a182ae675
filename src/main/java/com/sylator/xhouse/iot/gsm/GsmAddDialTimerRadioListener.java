/*
 * Turns the once/repeat radio choice into the activity's repeat type. The once button sets 0 and
 * the repeat button sets 1; any other checked id leaves the type unchanged.
 */
package com.sylator.xhouse.iot.gsm;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

/*Listener class*/
public final class GsmAddDialTimerRadioListener implements RadioGroup.OnCheckedChangeListener {
    final GsmAddDialTimerActivity activity;

    public GsmAddDialTimerRadioListener (GsmAddDialTimerActivity wifiDevicePlugTimerListActivity) {
        activity = wifiDevicePlugTimerListActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_onces) {
            GsmAddDialTimerActivity.setRepeatType(activity, 0);
        } else if (checkedId == R.id.radio_repeat) {
            GsmAddDialTimerActivity.setRepeatType(activity, 1);
        }
    }
}
