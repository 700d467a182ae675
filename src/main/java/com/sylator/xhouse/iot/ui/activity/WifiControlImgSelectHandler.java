/*
 * Handles the activity's result messages by code. Code 31 toasts the string in obj, and code
 * 10000123 blanks the stored token and userId before logging out. Code 0 is the save-success path,
 * which always ends by finishing the activity. Four Bluetooth device types hand the edited
 * properties back through a result intent. Every other type writes them into the shared current
 * Wi-Fi device and toasts a modify or add message.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import app.constants.AppConstants;

public final class WifiControlImgSelectHandler extends Handler{
    final WifiControlImgSelectActivity wifiControlImgSelectActivity;

    public WifiControlImgSelectHandler(WifiControlImgSelectActivity wifiControlImgSelectActivity) {
        this.wifiControlImgSelectActivity = wifiControlImgSelectActivity;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            default:
                break;
            case 31:
                String msg = (String) paramMessage.obj;
                wifiControlImgSelectActivity.showToastShort(msg);
                break;
            case 10000123:
                String m = (String) paramMessage.obj;
                Toast.makeText(wifiControlImgSelectActivity, m, Toast.LENGTH_SHORT).show();
                WifiControlImgSelectActivity.getEditor(wifiControlImgSelectActivity).putString("token", "");
                WifiControlImgSelectActivity.getEditor(wifiControlImgSelectActivity).putString("userId", "");
                WifiControlImgSelectActivity.getEditor(wifiControlImgSelectActivity).commit();
                CommonUtils.logout(wifiControlImgSelectActivity);
                break;

            case 0:

                // Only these four types take the result-intent path; the break inside the if
                // leaves the switch, so the shared-device update and toast below never run for
                // them.
                if ("BLUETOOTH_SM18BLE".equals(WifiControlImgSelectActivity.getDeviceType(wifiControlImgSelectActivity))|| "BLUETOOTH_092BLE1".equals(WifiControlImgSelectActivity.getDeviceType(wifiControlImgSelectActivity)) || "BLUETOOTH_CONTROL_092".equals(WifiControlImgSelectActivity.getDeviceType(wifiControlImgSelectActivity))|| "BLUETOOTH_RD".equals(WifiControlImgSelectActivity.getDeviceType(wifiControlImgSelectActivity))) {
                    // The properties are serialized to JSON by Gson and put in the "properties"
                    // extra with RESULT_OK, so the activity that started this one receives them
                    // when it finishes.
                    String jsonStr = WifiControlImgSelectActivity.getGson(wifiControlImgSelectActivity).toJson(WifiControlImgSelectActivity.getProperties2(wifiControlImgSelectActivity));
                    Intent intent = new Intent();
                    intent.putExtra("properties", jsonStr);
                    wifiControlImgSelectActivity.setResult(Activity.RESULT_OK, intent);
                    wifiControlImgSelectActivity.finish();
                    break;
                }
                // The static AppConstants.currWifiDevice is updated only when both it and the
                // properties are non-null, so later reads of that shared object see the new
                // properties.
                if (AppConstants.currWifiDevice != null && (WifiControlImgSelectActivity.getProperties2(wifiControlImgSelectActivity)) != null) {
                    AppConstants.currWifiDevice.aliDeviceVo.setProperties(WifiControlImgSelectActivity.getProperties2(wifiControlImgSelectActivity));
                }
                String str2 = (String) paramMessage.obj;
                // intentType "modify" selects the edit-success text; any other value, including
                // null, selects the add-success text.
                if (TextUtils.equals("modify", wifiControlImgSelectActivity.intentType)) {
                    wifiControlImgSelectActivity.showToastShort(wifiControlImgSelectActivity.getString(R.string.rf_device_set_txt_alert_s));
                } else {
                    wifiControlImgSelectActivity.showToastShort(wifiControlImgSelectActivity.getString(R.string.infrared_repeater_txt_add_s));
                }
                // Unlike the Bluetooth path, this finish sets no result intent.
                wifiControlImgSelectActivity.finish();
                break;
        }
        super.handleMessage(paramMessage);
    }
}
