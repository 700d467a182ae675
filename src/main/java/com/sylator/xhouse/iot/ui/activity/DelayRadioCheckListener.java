/*
 * Maps the checked radio button on the delay screen to a switch route name, stores it on the
 * activity, then asks the activity to refresh its pickers for that route.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class DelayRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final WifiDeviceAddDelayActivity delayActivity;

    public DelayRadioCheckListener(WifiDeviceAddDelayActivity wifiDeviceAddDelayActivity) {
        this.delayActivity = wifiDeviceAddDelayActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.rb_light1) {
            WifiDeviceAddDelayActivity.setRoute(this.delayActivity, "Switch_1");
        } else if (i == R.id.rb_light2) {
            WifiDeviceAddDelayActivity.setRoute(this.delayActivity, "Switch_2");
        } else if (i == R.id.rb_light3) {
            WifiDeviceAddDelayActivity.setRoute(this.delayActivity, "Switch_3");
        }
        // Runs for every check change; an id other than the three lights leaves the route as it
        // was but still triggers the refresh.
        this.delayActivity.updatePickersForRoute();
    }
}
