/*
 * Keeps the current route's delay seconds in step with the seconds picker. On each change the
 * listener copies that picker's value into the activity's second field and logs it. It then writes
 * the value into the TimingVo stored under the activity's current route in its times map. That
 * route must already have an entry in the map.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.widget.NumberPicker;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.TimingVo;

public final class WifiDelayValueChangeListener implements NumberPicker.OnValueChangeListener {
    final WifiDeviceAddDelayActivity owner;

    public WifiDelayValueChangeListener(WifiDeviceAddDelayActivity wifiDeviceAddDelayActivity) {
        this.owner = wifiDeviceAddDelayActivity;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // The value is read from the seconds picker itself, not taken from newVal.
        WifiDeviceAddDelayActivity.setSecond(this.owner, WifiDeviceAddDelayActivity.getSecondPicker(this.owner).getValue());
        Log.d(((BaseActivity) this.owner).TAG, "onValueChange: mSecond = " + WifiDeviceAddDelayActivity.getSecond(this.owner));
        WifiDeviceAddDelayActivity.getSecond(this.owner);
        if (WifiDeviceAddDelayActivity.getSecond(this.owner) < 10) {
            WifiDeviceAddDelayActivity.getSecond(this.owner);
        }
        ((TimingVo) WifiDeviceAddDelayActivity.getTimesMap(this.owner).get(WifiDeviceAddDelayActivity.getRoute(this.owner))).setSec(WifiDeviceAddDelayActivity.getSecond(this.owner));
    }
}
