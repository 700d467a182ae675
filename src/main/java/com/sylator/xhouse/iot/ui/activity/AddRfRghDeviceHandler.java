/*
 * Reacts to messages posted to the handler of the RF device-adding screen, choosing by msg.what.
 * Code 0 shows a success toast, closes every stacked activity except the main one, then finishes
 * this screen. Code 1 shows the message text as a toast. Code 10000123 shows the text, blanks the
 * stored token and userId, and logs out. Codes 0 and 1 both call the activity's resetClick before
 * toasting, but 10000123 does not.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddRfRghDeviceHandler extends Handler {
    /**
     * Activity whose toasts, strings and preferences the handler uses; it is held for as long as
     * the handler lives.
     */
    final AddRf_RGH_DeviceActivity addRfRghDeviceActivity;

    public AddRfRghDeviceHandler(AddRf_RGH_DeviceActivity addRfRghDeviceActivity) {
        this.addRfRghDeviceActivity = addRfRghDeviceActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:// 成功
                AddRf_RGH_DeviceActivity.resetClick(addRfRghDeviceActivity);
                String result = (String) msg.obj;
                addRfRghDeviceActivity.showToastShort(addRfRghDeviceActivity.getString(R.string.infrared_repeater_txt_add_s));
                // The other stacked screens are cleared first, then this activity finishes itself.
                ActivityStackManager.getInstance().finishAllExceptMain();
                addRfRghDeviceActivity.finish();
                break;
            case 1:
                AddRf_RGH_DeviceActivity.resetClick(addRfRghDeviceActivity);
                String text = (String) msg.obj;
                addRfRghDeviceActivity.showToastShort(text);
                break;
            case 10000123:
                String errorJson = (String) msg.obj;
                addRfRghDeviceActivity.showToastShort(errorJson);
                //删除sp 保存的用户信息
                SharedPreferences.Editor editor = AddRf_RGH_DeviceActivity.getSp(addRfRghDeviceActivity).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(addRfRghDeviceActivity);
                break;
        }
        // Any other what value skips the switch and only reaches the base handler.
        super.handleMessage(msg);
    }

}
