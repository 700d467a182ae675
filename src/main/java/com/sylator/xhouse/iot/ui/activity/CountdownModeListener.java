/*
 * Turns the countdown screen's radio choice into a repeat type: "ONCE" for the once button and
 * "REPEAT" for the repeat button. Any other checked id leaves the type as it was.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class CountdownModeListener implements RadioGroup.OnCheckedChangeListener {
    public CountdownModeListener(RfDeviceCountdownActivity activity) {
        this.owner = activity;
    }
    private final RfDeviceCountdownActivity owner;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // 根据选择的倒计时模式执行相应的操作
        if (checkedId == R.id.radio_onces) {
            RfDeviceCountdownActivity.setRepeatType(owner, "ONCE");
        } else if (checkedId == R.id.radio_repeat) {
            RfDeviceCountdownActivity.setRepeatType(owner, "REPEAT");
        }
    }
}
