/*
 * Turns add-device results posted to the owning activity's handler into UI actions. What 0 clears
 * the owner's click flag, shows a success toast, closes every stacked activity except the main one
 * and finishes the owner. What 1 clears the flag and shows the message text. What 10000123 blanks
 * the stored token and userId and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddLoraDeviceHandler extends android.os.Handler {

    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 0:
                // Clearing the click flag lets the user tap add again once a reply arrives; the
                // token-expiry case leaves it unchanged.
                AddLora_WC_DeviceActivity.setIsClick(owner, false);
                String sucjObj = (String) msg.obj;
                owner.showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                owner.finish();
                break;
            case 1:
                AddLora_WC_DeviceActivity.setIsClick(owner, false);
                String failObj = (String) msg.obj;
                owner.showToastShort(failObj);
                break;
            // the login token has expired
            case 10000123:
                String expireObj = (String) msg.obj;
                owner.showToastShort(expireObj);
                SharedPreferences.Editor editor = AddLora_WC_DeviceActivity.getSharedPrefs(owner).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                // commit writes synchronously, so the blanked credentials are stored before logout
                // runs.
                editor.commit();
                CommonUtils.logout(owner);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

    private final AddLora_WC_DeviceActivity owner;

    public AddLoraDeviceHandler(AddLora_WC_DeviceActivity activity) {
        owner = activity;
    }
}
