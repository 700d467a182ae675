/*
 * Formats NumberPicker values so single digits get a leading zero.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.NumberPicker;

public final class WifiDeviceAddDelayFormatter
    implements NumberPicker.Formatter
{

    final WifiDeviceAddDelayActivity owner;

    public WifiDeviceAddDelayFormatter(WifiDeviceAddDelayActivity wifideviceadddelayactivity)
    {
        owner = wifideviceadddelayactivity;
    }

    @Override
    public final String format(int i)
    {
        String s = String.valueOf(i);
        // Values below 10 get a leading zero: 5 becomes "05", while 12 stays "12".
        if(i < 10)
            s = (new StringBuilder("0")).append(s).toString();
        return s;
    }
}
