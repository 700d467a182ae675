/*
 * Turns the open/close radio choice on the socket countdown screen into a key code on
 * WifiSocketCountdownActivity: radio_open stores 1 and radio_close stores 0. Any other checked id,
 * such as the -1 a cleared RadioGroup reports, leaves the stored code unchanged.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class SocketCountdownCheckListener implements RadioGroup.OnCheckedChangeListener {
    final WifiSocketCountdownActivity wifiSocketCountdownActivity;

    public SocketCountdownCheckListener(WifiSocketCountdownActivity wifiSocketCountdownActivity) {
        this.wifiSocketCountdownActivity = wifiSocketCountdownActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_open) {
            WifiSocketCountdownActivity.setKeyCode(wifiSocketCountdownActivity, 1);
        } else if (checkedId == R.id.radio_close) {
            WifiSocketCountdownActivity.setKeyCode(wifiSocketCountdownActivity, 0);
        }
    }
}
