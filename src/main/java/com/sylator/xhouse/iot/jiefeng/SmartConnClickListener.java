/*
 * Click handler that opens SmartConnXMActivity from AddXMCamera2Activity, passing that screen's
 * device type and the intent type "smart". Unlike the QR handler, it leaves the current screen
 * open.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.jiefeng.quick.view.SmartConnXMActivity;

public final class SmartConnClickListener implements View.OnClickListener {
	final AddXMCamera2Activity activity;

	public SmartConnClickListener(AddXMCamera2Activity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, SmartConnXMActivity.class);
		intent.putExtra("deviceType", activity.deviceType);
		intent.putExtra("intent_type", "smart");
		activity.startActivity(intent);
	}
}
