/*
 * Confirms a primary-user transfer. The activity's clickAdd flag blocks repeated taps. With a
 * valid selected position, it shows the transfer dialog for that BindUserVo; with a null or -1
 * position, it clears the flag and shows a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.BindUserVo;

public final class ChangePrimaryUserClickListener implements View.OnClickListener {

	final WifiChangePrimaryUserActivity activity;
	
	public ChangePrimaryUserClickListener(WifiChangePrimaryUserActivity a){
		this.activity = a;
	}

	@Override
	public void onClick(View v) {

		if (WifiChangePrimaryUserActivity.isClickAdd(activity))
			return;
		// The flag stays true once the dialog opens, so further taps are ignored until other code
		// clears it.
		WifiChangePrimaryUserActivity.setClickAdd(activity, true);

		if (WifiChangePrimaryUserActivity.getCurPosition(activity) == null
				|| -1 == WifiChangePrimaryUserActivity.getCurPosition(activity)) {
			WifiChangePrimaryUserActivity.setClickAdd(activity, false);
			activity.showToastShort(activity.getString(R.string.please_select_the_user_to_transfer));
		} else
			WifiChangePrimaryUserActivity.showTransferDialog(activity,
					(BindUserVo) WifiChangePrimaryUserActivity.getBindUserVoList(activity).get(
							WifiChangePrimaryUserActivity.getCurPosition(activity)));
	}
}
