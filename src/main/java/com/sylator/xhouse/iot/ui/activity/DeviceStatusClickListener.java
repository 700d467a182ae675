/*
 * Opens LoraAddNoCloseTaskActivity when the view is clicked. The device type and device id are
 * read from the owning LoraDeviceStatusCheckActivity at click time and passed as the "deviceType"
 * and "deviceId" extras.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class DeviceStatusClickListener implements View.OnClickListener {
	final LoraDeviceStatusCheckActivity loraDeviceStatusCheckActivity;
	
	public DeviceStatusClickListener(LoraDeviceStatusCheckActivity loraDeviceStatusCheckActivity) {
		this.loraDeviceStatusCheckActivity = loraDeviceStatusCheckActivity;
	}
	
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // The owning activity serves as both the Intent context and the caller of startActivity,
        // so the listener depends on that activity still being alive.
        intent.setClass(this.loraDeviceStatusCheckActivity, LoraAddNoCloseTaskActivity.class);
        intent.putExtra("deviceType", LoraDeviceStatusCheckActivity.getDeviceType(this.loraDeviceStatusCheckActivity));
        intent.putExtra("deviceId", LoraDeviceStatusCheckActivity.getDeviceId(this.loraDeviceStatusCheckActivity));
        this.loraDeviceStatusCheckActivity.startActivity(intent);
    }
}
