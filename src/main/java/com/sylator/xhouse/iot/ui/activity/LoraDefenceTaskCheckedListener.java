/*
 * Maps the once and repeat radio buttons on the add-defence-task screen to repeat type 0 or 1 on
 * the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class LoraDefenceTaskCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final LoraAddDefenceTaskActivity this$0;

    public LoraDefenceTaskCheckedListener(LoraAddDefenceTaskActivity loraAddDefenceTaskActivity) {
        this.this$0 = loraAddDefenceTaskActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other checked id, including the -1 that RadioGroup reports when the selection is
        // cleared, leaves the repeat type unchanged.
        if (i == R.id.radio_onces) {
            LoraAddDefenceTaskActivity.setRepeatType(this.this$0, 0);
        } else if (i == R.id.radio_repeat) {
            LoraAddDefenceTaskActivity.setRepeatType(this.this$0, 1);
        }
    }
}
