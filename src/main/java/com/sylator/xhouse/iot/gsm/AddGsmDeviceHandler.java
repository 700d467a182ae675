/*
 * Reacts to the outcome of adding a GSM device. what 0 carries the success JSON: it reads
 * result.deviceId and result.properties, opens the image-selection screen for the device type,
 * then shows a toast, clears the activity stack and finishes. what 1 and 10000123 carry error
 * text, and 10000123 also logs the user out. what 10 finishes after a bind. Branches 0, 1 and
 * 10000123 reset activity.isRepate.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.activity.WifiControlImgSelectActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddGsmDeviceHandler extends Handler {
    final AddGsmDeviceActivity activity;

    public AddGsmDeviceHandler(AddGsmDeviceActivity addGsmDeviceActivity) {
        activity = addGsmDeviceActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The flag is reset before parsing, so a malformed reply still leaves it false.
                activity.isRepate = false;
                JSONObject jsonObject;
                try {
                    String showInfo = (String) msg.obj;
                    jsonObject = new JSONObject(showInfo);
                    JSONObject result = jsonObject.getJSONObject("result");
                    Long deviceId = result.getLong("deviceId");
                    String properties = result.getString("properties");

                    //这里进行下一步的跳转
                    Intent intent;
                    // A deviceType of exactly "WIFIANDGSM" selects the Wi-Fi picker; any other
                    // value, including null, selects the GSM picker, since TextUtils.equals
                    // accepts nulls.
                    if (TextUtils.equals(activity.deviceType, "WIFIANDGSM")) {
                        intent = new Intent(activity, WifiControlImgSelectActivity.class);
                    } else {
                        intent = new Intent(activity, GsmControlImgSelectActivity.class);
                    }

                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("properties", properties);
                    intent.putExtra("deviceType", activity.deviceType);
                    intent.putExtra("intentType", "add");
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.showToastShort(activity.getString(R.string.infrared_repeater_txt_add_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                activity.finish();
                break;
            case 1:
                activity.isRepate = false;
                activity.showToastShort((String) msg.obj);
                // The button gets its add-again text only in add-by-ID mode, which
                // AddGsmDeviceClickListener turns on before submitting a typed serial.
                if (AddGsmDeviceActivity.isAddById(activity)) {
                    activity.btnRfAdd.setText(R.string.add_rf_txt_add_again);
                }
                break;
            case 10000123:
                activity.isRepate = false;
                activity.showToastShort((String) msg.obj);
                CommonUtils.logout(activity);
                break;

            case 10:
                activity.finish();
                activity.showToastShort(activity.getString(R.string.lora_horn_txt_bind_success));
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
