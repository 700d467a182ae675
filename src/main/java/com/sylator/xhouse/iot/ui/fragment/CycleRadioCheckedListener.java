/*
 * Records the validity cycle the user picks on a radio group by storing "MIN" or "HOUR" on the
 * SinglePasswordFragment. PasswordConfirmClickListener reads this value and refuses to send while
 * it is empty.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class CycleRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final SinglePasswordFragment singlePasswordFragment;

    public CycleRadioCheckedListener(SinglePasswordFragment singlePasswordFragment) {
        this.singlePasswordFragment = singlePasswordFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves the stored value
        // unchanged.
        if (checkedId == R.id.radio_min) {
            SinglePasswordFragment.setOnceType(singlePasswordFragment, "MIN");
        } else if (checkedId == R.id.radio_hour) {
            SinglePasswordFragment.setOnceType(singlePasswordFragment, "HOUR");
        }
    }
}
