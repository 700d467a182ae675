/*
 * Turns the messages posted back from the device-add request into UI feedback on the LAN connect
 * screen. Code 23 closes the dialog and shows the message text. Code 21 shows a success toast and
 * closes the screens above the main one. Code 10000123 shows the message and logs the user out.
 */
package com.sylator.xhouse.iot.jiefeng.lan.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class DevLanHandler extends Handler {
    final DevLanConnectActivity lanActivity;

    public DevLanHandler(DevLanConnectActivity lanActivity) {
        this.lanActivity = lanActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 23:
                lanActivity.hindProDialog();
                // For 23 and 10000123, msg.obj must be a String; any other type throws
                // ClassCastException.
                String error = (String) msg.obj;
                lanActivity.showToastShort(error);
                break;
            case 21:
                Log.e(lanActivity.TAG, "添加设备成功");
                lanActivity.showToastShort(lanActivity.getResources().getString(R.string.infrared_repeater_txt_add_s));
                lanActivity.hindProDialog();
                // Tears down the stack only when this screen is still on it.
                if (ActivityStackManager.getInstance().hasActivity(DevLanConnectActivity.class)) {
                    ActivityStackManager.getInstance().finishAllExceptMain();
                }
                break;
            case 10000123:
                String error1 = (String) msg.obj;
                lanActivity.showToastShort(error1);
                CommonUtils.logout(lanActivity);
                break;
        }
    // Codes not matched above, and the matched ones, then pass to the base Handler.
    super.handleMessage(msg);
    }
}
