/*
 * Maps a tap on the door-not-closed checkbox to isDoorUnclosedAlert (1 if checked, 0 if not). It
 * then calls pushSettings, so the flag is set before the settings are sent.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.CheckBox;

//推送设置页面 门未关提醒监听器
public final class DoorUnclosedAlertClickListener implements View.OnClickListener {
    final DeviceMessagePushActivity pushActivity;
    final CheckBox uncloseCheckBox;

    public DoorUnclosedAlertClickListener(DeviceMessagePushActivity pushActivity, CheckBox uncloseCheckBox) {
        this.pushActivity = pushActivity;
        this.uncloseCheckBox = uncloseCheckBox;
    }

    @Override
    public void onClick(View view) {
        // A CheckBox toggles before its click listener runs, so this reads the new state.
        if (uncloseCheckBox.isChecked()) {
            pushActivity.isDoorUnclosedAlert = 1;
        } else {
            pushActivity.isDoorUnclosedAlert = 0;
        }
        pushActivity.pushSettings();
    }
}
