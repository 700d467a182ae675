/*
 * Applies remote-unlock results to the unlock activity. Message 0 carries a JSON status, message 1
 * carries error text and triggers a new status query, and 10000123 clears the stored token and
 * user id, then logs out. The activity's countdown timer reference is shared state: while it is
 * null, status and error messages are ignored, and success or failure cancels and clears it before
 * finishing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class NbLockUnlockHandler extends Handler {
	final NbLockRemoteUnlockActivity outer;

	public NbLockUnlockHandler(NbLockRemoteUnlockActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		int result;
		switch (message.what) {
			case 0:
				String statusJson = (String) message.obj;
				try {
					// A cleared timer means the attempt has already ended, so late replies are
					// dropped; returning here also skips super.handleMessage.
					if (NbLockRemoteUnlockActivity.getTimeCount(this.outer) == null) {
						return;
					}
					JSONObject jsonObject = new JSONObject(statusJson);
					result = jsonObject.getInt("result");
					// Result 1 means success, 2 means still unlocking and 3 means failure; any
					// other value changes nothing.
					if (1 == result) {
						if (NbLockRemoteUnlockActivity.getTimeCount(this.outer) != null) {
							NbLockRemoteUnlockActivity.getTimeCount(this.outer).cancel();
							NbLockRemoteUnlockActivity.clearTimeCount(this.outer);
						}
						this.outer.tvActionStatus.setText(this.outer.getString(R.string.nbdevice_unlock_txt_unlock_success));
						this.outer.showToastShort(this.outer.getString(R.string.nbdevice_unlock_txt_unlock_success));
						this.outer.finish();
					}
					else if (2 == result) {
						// Still unlocking: poll the command status again
						NbLockRemoteUnlockActivity.queryNbCommandStatus(this.outer);
						this.outer.tvActionStatus.setText(this.outer.getString(R.string.nbdevice_unlock_txt_unlocking));
					}
					else if (3 == result) {
						if (NbLockRemoteUnlockActivity.getTimeCount(this.outer) != null) {
							NbLockRemoteUnlockActivity.getTimeCount(this.outer).cancel();
							NbLockRemoteUnlockActivity.clearTimeCount(this.outer);
						}
						this.outer.tvActionStatus.setText(this.outer.getString(R.string.nbdevice_unlock_txt_unlock_fail));
						this.outer.showToastShort(this.outer.getString(R.string.nbdevice_unlock_txt_unlock_fail));
						this.outer.finish();
					}
				}
				catch (Exception ex) {
					return;
				}
				break;
			case 1:
				if (NbLockRemoteUnlockActivity.getTimeCount(this.outer) == null) {
					return;
				}
				String errorMessage = (String) message.obj;
				this.outer.showToastShort(errorMessage);
				NbLockRemoteUnlockActivity.queryNbCommandStatus(this.outer);
				break;

			case 10000123:
				// Clear the stored credentials and log out
				String logoutMessage = (String) message.obj;
				this.outer.showToastShort(logoutMessage);
				SharedPreferences.Editor editor = NbLockRemoteUnlockActivity.getSp(this.outer).edit();
				editor.putString("token", "");
				editor.putString("userId", "");
				editor.commit();
				CommonUtils.logout(this.outer);
				break;
		}
		super.handleMessage(message);
	}
}
