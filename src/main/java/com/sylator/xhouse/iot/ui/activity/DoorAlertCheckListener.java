/*
 * Click handler that stores the checkbox state in the owner's isDoorOpenCloseAlert and then pushes
 * the settings.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.CheckBox;

public final class DoorAlertCheckListener implements View.OnClickListener {

    final DeviceMessagePushActivity owner;
    final CheckBox cb_open;

    public DoorAlertCheckListener(DeviceMessagePushActivity deviceMessagePushActivity, CheckBox checkBox) {
        owner = deviceMessagePushActivity;
        cb_open = checkBox;
    }

    public final void onClick(View view) {
        // The state is read when the click arrives and stored as an int flag: 1 when checked, 0
        // when not.
        if (cb_open.isChecked()) {
            owner.isDoorOpenCloseAlert = 1;
        } else {
            owner.isDoorOpenCloseAlert = 0;
        }
        // Settings are pushed on every click, even when the flag did not change.
        owner.pushSettings();
    }
}
