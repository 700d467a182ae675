/*
 * Maps result codes from the Wi-Fi device settings screen to user feedback. Code 2 means the
 * delete worked: it closes the dialog and every activity except the main one, then finishes this
 * screen. Code 8 means a rename worked, and the new alias is stored on the in-memory device. Codes
 * 3 and 9 only show failure toasts. Code 10000123 clears the stored token and user id, then logs
 * out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class WifiDeviceSetHandler extends Handler {
    final WifiDeviceSetActivity owner;

    public WifiDeviceSetHandler(WifiDeviceSetActivity wifiDeviceSetActivity) {
        this.owner = wifiDeviceSetActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                this.owner.showToastShort(this.owner.getString(R.string.device_set_txt_delete_s));
                if (WifiDeviceSetActivity.getSetDialog(this.owner) != null) {
                    WifiDeviceSetActivity.getSetDialog(this.owner).dismiss();
                }
                // This screen is finished as well, in case the stack manager spares it, so nothing
                // is left showing the deleted device.
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.owner.finish();
                break;
            case 3:
                this.owner.showToastShort(this.owner.getString(R.string.device_set_txt_delete_f));
                break;
            case 8:
                if (WifiDeviceSetActivity.getSetDialog(this.owner) != null) {
                    WifiDeviceSetActivity.getSetDialog(this.owner).dismiss();
                }
                // The in-memory alias is updated from the name the user entered, so the screen
                // shows the new name without a reload.
                WifiDeviceSetActivity.getWifiDevice(this.owner).getAliDeviceVo().setDeviceAlias(WifiDeviceSetActivity.getAlertName(this.owner));
                this.owner.showToastShort(this.owner.getString(R.string.rf_device_set_txt_alert_s));
                break;
            case 9:
                this.owner.showToastShort(this.owner.getString(R.string.device_set_txt_modify_f));
                break;
            case 10000123:
                // token no longer valid: clear the login and log out
                String tokenMsg = (String) message.obj;
                this.owner.showToastShort(tokenMsg);
                // Both token and userId are blanked and committed before logout, so no stale login
                // is left in preferences.
                WifiDeviceSetActivity.getEditor(this.owner).putString("token", "");
                WifiDeviceSetActivity.getEditor(this.owner).putString("userId", "");
                WifiDeviceSetActivity.getEditor(this.owner).commit();
                CommonUtils.logout(this.owner);
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
