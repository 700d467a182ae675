/*
 * Maps the countdown mode radio buttons to the activity's repeat settings: radio_onces sets type
 * ONCE with repeat 0, and radio_repeat sets REPEAT with repeat 1.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class SocketCountdownModeListener implements RadioGroup.OnCheckedChangeListener {

    final WifiSocketCountdownActivity outer;

    public SocketCountdownModeListener(WifiSocketCountdownActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_onces) {
            WifiSocketCountdownActivity.setRepeatType(this.outer, "ONCE");
            WifiSocketCountdownActivity.setRepeat(this.outer, 0);
        } else if (checkedId == R.id.radio_repeat) {
            WifiSocketCountdownActivity.setRepeatType(this.outer, "REPEAT");
            WifiSocketCountdownActivity.setRepeat(this.outer, 1);
        }

    }
}
