/*
 * Value listener for the minute picker on the delay screen: it copies the picker's current value
 * into the activity's minute field, logs it, and writes it into the TimingVo stored in the times
 * map under the current route.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.widget.NumberPicker;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.TimingVo;

public final class MinutePickerListener implements NumberPicker.OnValueChangeListener {

    final WifiDeviceAddDelayActivity wifiDeviceAddDelayActivity;

    public MinutePickerListener(WifiDeviceAddDelayActivity activity) {
        wifiDeviceAddDelayActivity = activity;
    }

    @Override
    public void onValueChange(NumberPicker np, int oldVal, int newVal) {
        WifiDeviceAddDelayActivity.setMinute(wifiDeviceAddDelayActivity, WifiDeviceAddDelayActivity.getMinutePicker(wifiDeviceAddDelayActivity).getValue());
        Log.d(((BaseActivity) wifiDeviceAddDelayActivity).TAG, "onValueChange: mMinute = " + WifiDeviceAddDelayActivity.getMinute(wifiDeviceAddDelayActivity));
        WifiDeviceAddDelayActivity.getMinute(wifiDeviceAddDelayActivity);
        if (WifiDeviceAddDelayActivity.getMinute(wifiDeviceAddDelayActivity) < 10) {
            WifiDeviceAddDelayActivity.getMinute(wifiDeviceAddDelayActivity);
        }
        // The map must already hold a TimingVo for the current route; setMin updates that object
        // in place, so nothing is put back into the map.
        TimingVo timingVo = WifiDeviceAddDelayActivity.getTimesMap(wifiDeviceAddDelayActivity).get(WifiDeviceAddDelayActivity.getRoute(wifiDeviceAddDelayActivity));
        timingVo.setMin(WifiDeviceAddDelayActivity.getMinute(wifiDeviceAddDelayActivity));
    }
}
