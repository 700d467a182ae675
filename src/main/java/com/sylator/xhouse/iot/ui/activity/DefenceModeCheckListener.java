/*
 * Maps the arming and disarming radio buttons of LoraAddDefenceTaskActivity to the numeric defence
 * type stored on that activity, using a different pair of codes for two device types.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class DefenceModeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final LoraAddDefenceTaskActivity loraAddDefenceTaskActivity;

    public DefenceModeCheckListener(LoraAddDefenceTaskActivity loraAddDefenceTaskActivity)
    {
        this.loraAddDefenceTaskActivity = loraAddDefenceTaskActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Example: arming stores 5 on a LORA_AH or LORA_JS_SM18L device and 1 on any other type,
        // and disarming stores 4 or 0 in the same way. A null device type falls into the "other"
        // branch because both equality checks return false. Any other checked id leaves the type
        // unchanged.
        if (i == R.id.radio_arming) {
            if (!"LORA_AH".equals(LoraAddDefenceTaskActivity.getDeviceType(loraAddDefenceTaskActivity)) && !TextUtils.equals(LoraAddDefenceTaskActivity.getDeviceType(loraAddDefenceTaskActivity), "LORA_JS_SM18L")) {
                LoraAddDefenceTaskActivity.setDefenceType(loraAddDefenceTaskActivity, 1);
            } else {
                LoraAddDefenceTaskActivity.setDefenceType(loraAddDefenceTaskActivity, 5);
            }

        } else if (i == R.id.radio_disarm) {
            if (!"LORA_AH".equals(LoraAddDefenceTaskActivity.getDeviceType(loraAddDefenceTaskActivity)) && !TextUtils.equals(LoraAddDefenceTaskActivity.getDeviceType(loraAddDefenceTaskActivity), "LORA_JS_SM18L")) {
                LoraAddDefenceTaskActivity.setDefenceType(loraAddDefenceTaskActivity, 0);
            } else {
                LoraAddDefenceTaskActivity.setDefenceType(loraAddDefenceTaskActivity, 4);
            }

        }
    }
}
