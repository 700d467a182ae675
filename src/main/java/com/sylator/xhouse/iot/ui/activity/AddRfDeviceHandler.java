/*
 * Reacts on the main thread to results posted for the RF device add screen, choosing a branch by
 * message.what. On code 0 it calls resetClick, shows the added-device string and closes the other
 * screens except the main one along with this one. On code 1 it calls resetClick and shows the
 * text carried in message.obj. On code 10000123 it shows that text, blanks the saved session and
 * logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddRfDeviceHandler extends Handler {

    public AddRfDeviceHandler(AddRfDeviceActivity addrfdeviceactivity) {
        super();
        outer = addrfdeviceactivity;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        String s;
        switch (i) {
            case 0:
                AddRfDeviceActivity.resetClick(outer);
                s = (String) message.obj;
                outer.showToastShort(outer.getString(R.string.infrared_repeater_txt_add_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                outer.finish();
                break;

            case 1:
                AddRfDeviceActivity.resetClick(outer);
                s = (String) message.obj;
                outer.showToastShort(s);
                break;

            case 10000123:
                s = (String) message.obj;
                outer.showToastShort(s);
                // The token and userId are set to empty strings rather than removed, and commit()
                // writes them synchronously before logout runs.
                SharedPreferences.Editor editor = AddRfDeviceActivity.getSp(outer).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(outer);
                break;
        }
        super.handleMessage(message);
    }

    final AddRfDeviceActivity outer;
}
