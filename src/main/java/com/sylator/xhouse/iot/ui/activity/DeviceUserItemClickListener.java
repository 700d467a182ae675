/*
 * Stores the tapped position as the selected user in the handler's NbDeviceUsersActivity, then
 * opens its bottom dialog, so the selection is set before the dialog appears.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class DeviceUserItemClickListener implements ItemClickListener {

	final NbDeviceUsersHandler handler;

	public DeviceUserItemClickListener(NbDeviceUsersHandler h) {

		this.handler = h;
	}

	@Override
	public final void onItemClick(View view, int position) {

		NbDeviceUsersActivity.setSelectUserPosition(handler.usersActivity, position);
		NbDeviceUsersActivity.showBottomDialog(handler.usersActivity);

	}

}
