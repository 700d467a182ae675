/*
 * Main-thread handler for the RF device countdown screen that turns request replies into toasts.
 * Success replies finish the activity, error replies show the message, and message 10000123 signs
 * the user out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class RfDeviceCountdownHandler extends Handler {
    final RfDeviceCountdownActivity owner;

    public RfDeviceCountdownHandler(RfDeviceCountdownActivity activity) {
        this.owner = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Cases 0 and 4 are success replies: each shows a fixed localized toast and closes the
            // activity.
            case 0:
                String result3 = (String) msg.obj;
                owner.showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));
                owner.finish();
                break;
            // Cases 1 and 5 show the string carried in msg.obj.
            case 1:
                String isApkInDebug = (String) msg.obj;
                owner.showToastShort(isApkInDebug);
                break;
            case 4:
                String result2 = (String) msg.obj;
                owner.showToastShort(owner.getString(R.string.rf_device_set_txt_alert_s));
                owner.finish();
                break;
            case 5:
                String result1 = (String) msg.obj;
                owner.showToastShort(result1);
                break;

            // Blanks the stored token and userId and commits them before logout, so the saved
            // credentials are already empty when CommonUtils.logout runs.
            case 10000123:
                String toast = (String) msg.obj;
                Toast.makeText(owner, toast, Toast.LENGTH_SHORT).show();
                RfDeviceCountdownActivity.getEditor(owner).putString("token", "");
                RfDeviceCountdownActivity.getEditor(owner).putString("userId", "");
                RfDeviceCountdownActivity.getEditor(owner).commit();
                CommonUtils.logout(owner);
                break;
        }

        // Unmatched what values fall through to here with no action of their own.
        super.handleMessage(msg);
    }
}
