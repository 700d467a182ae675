/*
 * Opens ShareRechargeActivity from the SubUserListShareActivity it was built with, passing that
 * screen's device id and type as the "deviceId" and "deviceType" extras.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class ShareRechargeClickListener implements View.OnClickListener {

	final SubUserListShareActivity activity;
	public ShareRechargeClickListener(SubUserListShareActivity list) {
		activity = list;
	}

	@Override
	public final void onClick(View v) {
		Intent  intent = new Intent(activity,ShareRechargeActivity.class);
		intent.putExtra("deviceId", SubUserListShareActivity.getDeviceId(activity));
		intent.putExtra("deviceType",SubUserListShareActivity.getDeviceType(activity));
		activity.startActivity(intent);
	}
}
