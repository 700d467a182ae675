/*
 * Mirrors the SMS alarm switch into the activity's isChecked field, then calls updatePinViews(1);
 * the field is written before the refresh is called.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

// 报警短信开关监听
public final class LoraSmsAlarmCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LoraSetSmsAlarmActivity loraSetSmsAlarmActivity;

    public LoraSmsAlarmCheckedListener(LoraSetSmsAlarmActivity loraSetSmsAlarmActivity) {
        this.loraSetSmsAlarmActivity = loraSetSmsAlarmActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        loraSetSmsAlarmActivity.isChecked = isChecked;
        loraSetSmsAlarmActivity.updatePinViews(1);
    }
}
