/*
 * Turns request results into UI feedback. For what 31 and 3, the message text is shown as a toast,
 * and for 3 only when it is non-null. For what 0, activity.properties is copied onto the current
 * Wi-Fi device's aliDeviceVo when both exist, then a success toast is shown and the activity
 * finishes. Every message, including unknown codes, is also passed to the base handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;

import app.constants.AppConstants;

public final class KeyNumMessageHandler extends Handler {

	final WifiAndGsmKeyNumActivity activity;

	public KeyNumMessageHandler(WifiAndGsmKeyNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		String requestResult;

		switch (msg.what) {
		case 31:

			requestResult = (String) msg.obj;
			activity.showToastShort(requestResult);
			break;
		case 3:
			requestResult = (String) msg.obj;
			if (requestResult != null) {

				activity.showToastShort(requestResult);
			}
			break;
		case 0:
			if (AppConstants.currWifiDevice != null) {
				if (activity.properties != null) {
					AppConstants.currWifiDevice.aliDeviceVo
							.setProperties(activity.properties);
				}
			}
			requestResult = ((String) msg.obj);

			activity.showToastShort(activity
					.getString(R.string.rf_device_set_txt_alert_s));

			activity.finish();
			break;
		}
		super.handleMessage(msg);
	}

}
