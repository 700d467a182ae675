/*
 * Handles messages for the image-selection screen according to their what code. Code 31 shows
 * msg.obj as a short toast. Code 10000123 shows msg.obj, clears the saved token and userId, and
 * logs out. Code 0 completes the selection. For the four Bluetooth types named in the check, it
 * returns the properties as JSON in the result intent. For other types, it copies the properties
 * onto the current Wi-Fi device and shows an add or modify toast. Both paths finish the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class WifiImgSelectHandler extends Handler {
    final WifiS6lImgSelectActivity wifiActivity;

    public WifiImgSelectHandler(WifiS6lImgSelectActivity activity) {
        this.wifiActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        int i = msg.what;
        // Any other code does nothing here apart from the final call to the parent.
        if (i != 0) {
            if (i != 31) {
                if (i == 10000123) {
                    // Clear the saved login data and log out
                    String logoutText = (String) msg.obj;
                    Toast.makeText(this.wifiActivity, logoutText, Toast.LENGTH_SHORT).show();
                    // Empty strings are written rather than keys removed, and nothing is saved
                    // until commit.
                    WifiS6lImgSelectActivity.getEditor(this.wifiActivity).putString("token", "");
                    WifiS6lImgSelectActivity.getEditor(this.wifiActivity).putString("userId", "");
                    WifiS6lImgSelectActivity.getEditor(this.wifiActivity).commit();
                    CommonUtils.logout(this.wifiActivity);
                }
            } else {
                this.wifiActivity.showToastShort((String) msg.obj);
            }
        } else {
            // The device type is read again for each comparison. A match on any of the four types
            // takes the result-intent path.
            if (TextUtils.equals(WifiS6lImgSelectActivity.getDeviceType(this.wifiActivity), "BLUETOOTH_SM18BLE") || TextUtils.equals(WifiS6lImgSelectActivity.getDeviceType(this.wifiActivity), "BLUETOOTH_092BLE1") || TextUtils.equals(WifiS6lImgSelectActivity.getDeviceType(this.wifiActivity), "BLUETOOTH_CONTROL_092") || "BLUETOOTH_RD".equals(WifiS6lImgSelectActivity.getDeviceType(this.wifiActivity))) {
                // Bluetooth devices hand the properties back to the caller
                String propertiesJson = WifiS6lImgSelectActivity.getGson(this.wifiActivity).toJson(WifiS6lImgSelectActivity.getProperties4(this.wifiActivity));
                Intent intent = new Intent();
                intent.putExtra("properties", propertiesJson);
                this.wifiActivity.setResult(Activity.RESULT_OK, intent);
                this.wifiActivity.finish();
            } else {
                // Properties are copied only when both currWifiDevice and the properties are
                // non-null. The toast and finish still happen when they are not copied.
                if (!(AppConstants.currWifiDevice == null || WifiS6lImgSelectActivity.getProperties4(this.wifiActivity) == null)) {
                    AppConstants.currWifiDevice.aliDeviceVo.setProperties(WifiS6lImgSelectActivity.getProperties4(this.wifiActivity));
                }
                String obj3 = (String) msg.obj;
                // An intentType of "modify" selects the modify-success text. Any other value,
                // including null, selects the add-success text.
                if (TextUtils.equals("modify", this.wifiActivity.intentType)) {
                    this.wifiActivity.showToastShort(this.wifiActivity.getString(R.string.rf_device_set_txt_alert_s));
                } else {
                    this.wifiActivity.showToastShort(this.wifiActivity.getString(R.string.infrared_repeater_txt_add_s));
                }
                this.wifiActivity.finish();
            }
        }
        // The parent handler runs after every message, whatever its code.
        super.handleMessage(msg);
    }
}
