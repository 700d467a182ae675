/*
 * Opens LoraAddNoCloseTaskActivity for the current device, passing its type and id as the extras
 * "deviceType" and "deviceId".
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class LoraNoCloseRemindClickListener implements View.OnClickListener {
    final LoraNoCloseRemindActivity activity;

    public LoraNoCloseRemindClickListener(LoraNoCloseRemindActivity loraNoCloseRemindActivity) {
        this.activity = loraNoCloseRemindActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // setClass makes the intent explicit, so it goes straight to that activity rather than
        // being resolved by action.
        intent.setClass(this.activity, LoraAddNoCloseTaskActivity.class);
        intent.putExtra("deviceType", LoraNoCloseRemindActivity.getDeviceType(this.activity));
        intent.putExtra("deviceId", LoraNoCloseRemindActivity.getDeviceId(this.activity));
        this.activity.startActivity(intent);
    }
}
