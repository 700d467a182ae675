/*
 * Copies the hour picker's value into the activity on each change and writes it as the hour of the
 * TimingVo that the activity's times map holds under the current route.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.widget.NumberPicker;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.TimingVo;

public final class DelayHourPickerListener implements NumberPicker.OnValueChangeListener {
    private final WifiDeviceAddDelayActivity activity;

    public DelayHourPickerListener(WifiDeviceAddDelayActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // The value is read from the activity's own hour picker, not from newVal. The final lookup
        // needs an entry for the current route, or it throws a NullPointerException.
        WifiDeviceAddDelayActivity.setHour(this.activity, WifiDeviceAddDelayActivity.getHourPicker(this.activity).getValue());
        Log.d(((BaseActivity) this.activity).TAG, "onValueChange: mHour = " + WifiDeviceAddDelayActivity.getHour(this.activity));
        WifiDeviceAddDelayActivity.getHour(this.activity);
        if (WifiDeviceAddDelayActivity.getHour(this.activity) < 10) {
            WifiDeviceAddDelayActivity.getHour(this.activity);
        }
        ((TimingVo) WifiDeviceAddDelayActivity.getTimesMap(this.activity).get(WifiDeviceAddDelayActivity.getRoute(this.activity))).setHou(WifiDeviceAddDelayActivity.getHour(this.activity));
    }
}
