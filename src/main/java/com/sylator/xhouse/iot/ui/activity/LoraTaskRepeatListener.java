/*
 * Maps the repeat radio group on the no-close task screen to the activity's repeat type, with 0
 * for radio_onces and 1 for radio_repeat.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class LoraTaskRepeatListener implements RadioGroup.OnCheckedChangeListener {
    final LoraAddNoCloseTaskActivity activity;

    public LoraTaskRepeatListener(LoraAddNoCloseTaskActivity loraAddNoCloseTaskActivity) {
        this.activity = loraAddNoCloseTaskActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.radio_onces) {
            LoraAddNoCloseTaskActivity.setRepeatType(this.activity, 0);
        } else if (i == R.id.radio_repeat) {
            LoraAddNoCloseTaskActivity.setRepeatType(this.activity, 1);
        }
    }
}
