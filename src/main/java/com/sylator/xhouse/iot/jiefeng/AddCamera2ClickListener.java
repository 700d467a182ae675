/*
 * Click handler that opens AddXMCamera2Activity from AddXMCameraActivity, passing the activity's
 * device type and a fixed intent_type of "smart".
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.Intent;
import android.view.View;

/**
 * 添加相机类型点击监听事件
 */
public final class AddCamera2ClickListener implements View.OnClickListener {
	/**
	 * Host screen that supplies both the launch context and the device type.
	 */
	final AddXMCameraActivity activity;

	public AddCamera2ClickListener(AddXMCameraActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, AddXMCamera2Activity.class);
		intent.putExtra("deviceType", activity.deviceType);
		intent.putExtra("intent_type", "smart");
		activity.startActivity(intent);
	}
}
