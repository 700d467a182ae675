/*
 * Opens the screen for adding a defence task to a LoRa device, passing it the device type and id
 * held by the task list activity as "deviceType" and "deviceId" extras.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class LoraDefenceTaskAddListener implements View.OnClickListener {
    final LoraDefenceTasksActivity loraDefenceTasksActivity;

    public LoraDefenceTaskAddListener(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        this.loraDefenceTasksActivity = loraDefenceTasksActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(loraDefenceTasksActivity, LoraAddDefenceTaskActivity.class);
        intent.putExtra("deviceType", LoraDefenceTasksActivity.getDeviceType(loraDefenceTasksActivity));
        intent.putExtra("deviceId", LoraDefenceTasksActivity.getDeviceId(loraDefenceTasksActivity));
        // The list activity stays on the back stack, so returning from the add screen comes back
        // here.
        loraDefenceTasksActivity.startActivity(intent);
    }
}
