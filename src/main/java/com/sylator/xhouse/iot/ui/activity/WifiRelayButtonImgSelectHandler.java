/*
 * Handles messages for WifiRelayButtonImgSelectActivity on the handler's thread. Code 0 completes
 * the screen. For four Bluetooth device types it returns the edited properties to the caller as
 * JSON. For other types it copies them into the globally held current Wi-Fi device, shows a result
 * toast and finishes. Code 31 shows the message text as a toast. Code 10000123 shows an error,
 * clears the stored token and userId, and logs the user out.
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

/**
 * 继电器自定义设置图片界面的消息处理
 */
public class WifiRelayButtonImgSelectHandler extends Handler {

    private final WifiRelayButtonImgSelectActivity host;

    public WifiRelayButtonImgSelectHandler(WifiRelayButtonImgSelectActivity host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                // The device type is fetched again for each comparison; only these four exact
                // strings take the return-as-result path.
                if (TextUtils.equals(WifiRelayButtonImgSelectActivity.getDeviceType(host), "BLUETOOTH_SM18BLE")
                        || TextUtils.equals(WifiRelayButtonImgSelectActivity.getDeviceType(host), "BLUETOOTH_092BLE1")
                        || TextUtils.equals(WifiRelayButtonImgSelectActivity.getDeviceType(host), "BLUETOOTH_CONTROL_092")
                        || "BLUETOOTH_RD".equals(WifiRelayButtonImgSelectActivity.getDeviceType(host))
                ) {
                    // The caller gets the JSON under the "properties" extra with RESULT_OK in its
                    // activity result.
                    String propertiesJson = WifiRelayButtonImgSelectActivity.getGson(host)
                            .toJson(WifiRelayButtonImgSelectActivity.getProperties(host));
                    Intent intent = new Intent();
                    intent.putExtra("properties", propertiesJson);
                    host.setResult(Activity.RESULT_OK, intent);
                    host.finish();
                } else {

                    // 设置
                    if (AppConstants.currWifiDevice != null
                            && WifiRelayButtonImgSelectActivity.getProperties(host) != null) {
                        AppConstants.currWifiDevice.aliDeviceVo
                                .setProperties(WifiRelayButtonImgSelectActivity.getProperties(host));

                    }
                    String json = (String) msg.obj;
                    // TextUtils.equals is null-safe, so a null intentType gets the add-success
                    // text like any other value except "modify".
                    if (TextUtils.equals("modify", host.intentType)) {
                        host.showToastShort(host.getString(R.string.rf_device_set_txt_alert_s));
                    } else {
                        host.showToastShort(host.getString(R.string
                                .infrared_repeater_txt_add_s));
                    }
                    host.finish();
                }
                break;
            case 31:
                String msgStr = (String) msg.obj;
                host.showToastShort(msgStr);
                break;
            case 10000123:
                String errorMsg = (String) msg.obj;
                Toast.makeText(host, errorMsg, Toast.LENGTH_SHORT).show();

                // Both credentials are overwritten with empty strings and committed synchronously,
                // before logout runs.
                WifiRelayButtonImgSelectActivity.getEditor(host).putString("token", "");
                WifiRelayButtonImgSelectActivity.getEditor(host).putString("userId", "");
                WifiRelayButtonImgSelectActivity.getEditor(host).commit();

                CommonUtils.logout(host);
                break;

        }
        // Runs for every message, including codes the switch ignores.
        super.handleMessage(msg);
    }
}
