/*
 * Maps the radio choice on WifiSocketCountdownActivity to host.doorNum: radio_one sets 1,
 * radio_two sets 0, and any other id leaves the current value.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

/**
 * 门开关选择监听器
 */
public final class WifiSocketDoorRadioListener implements RadioGroup.OnCheckedChangeListener {

    final WifiSocketCountdownActivity host;

    public WifiSocketDoorRadioListener(WifiSocketCountdownActivity host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            host.doorNum = 1;
        } else if (checkedId == R.id.radio_two) {
            host.doorNum = 0;
        }
    }
}
