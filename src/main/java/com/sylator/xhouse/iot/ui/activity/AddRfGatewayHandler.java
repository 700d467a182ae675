/*
 * Reacts to the results of adding an RF gateway, chosen by message.what on the handler's looper: 0
 * reports success, closes every screen but the main one and finishes this activity; 1 reports the
 * failure text and lets the user add again; 10000123 clears the stored login and logs out. Other
 * codes only reach the base handler, which is called for every message.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddRfGatewayHandler extends Handler {
    final AddRFGatewayActivity gatewayActivity;

    public AddRfGatewayHandler(AddRFGatewayActivity addRFGatewayActivity) {
        gatewayActivity = addRFGatewayActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                // message.obj must be a String for the toast; token and userId are blanked and
                // committed synchronously before logout runs.
                if (what == 10000123) {
                    String result = (String) message.obj;
                    gatewayActivity.showToastShort(result);
                    SharedPreferences.Editor edit = AddRFGatewayActivity.getSp(gatewayActivity).edit();
                    edit.putString("token", "");
                    edit.putString("userId", "");
                    edit.commit();
                    CommonUtils.logout(gatewayActivity);
                }
            } else {
                // Resetting isClickAdd allows another add attempt, and a JSON parse error is shown
                // as the generic add-failed text instead of the raw message.
                gatewayActivity.isClickAdd = false;
                String msg = (String) message.obj;
                if (msg.equals(gatewayActivity.getString(R.string.json_parse_error))) {
                    gatewayActivity.showToastShort(gatewayActivity.getString(R.string.add_f));
                } else {
                    gatewayActivity.showToastShort(msg);
                }
                // When the gateway was being added by ID, the button is relabelled so the next tap
                // reads as a retry.
                if (AddRFGatewayActivity.isAddByID(gatewayActivity)) {
                    gatewayActivity.btnRfAdd.setText(R.string.add_rf_txt_add_again);
                }
            }
        } else {
            String obj = (String) message.obj;
            gatewayActivity.showToastShort(gatewayActivity.getString(R.string.infrared_repeater_txt_add_s));
            // Other screens are closed first, then isClickAdd is reset and this activity finishes,
            // leaving the main screen on top.
            ActivityStackManager.getInstance().finishAllExceptMain();
            gatewayActivity.isClickAdd = false;
            gatewayActivity.finish();
        }
        super.handleMessage(message);
    }
}
