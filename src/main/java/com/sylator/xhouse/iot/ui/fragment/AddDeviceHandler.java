/*
 * Handles the messages posted back to an AddDeviceFragment by device-add requests, turning each
 * message code into a toast, a screen change or a logout. Codes 37, 35 and 39 show the string
 * carried in msg.obj, and most other codes show fixed string resources. Code 111 parses a JSON
 * reply and opens the image selection screen for a new gate device. Codes 30, 32, 34 and 111 also
 * call AddDeviceFragment.exitApp, and 10000123 blanks the stored token and userId before logging
 * out.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.activity.WifiControlImgSelectActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a strong reference to one fragment, so every message this handler processes acts on that
 * same fragment instance.
 */
public final class AddDeviceHandler extends Handler {

    private final AddDeviceFragment addDeviceFragment;

    public AddDeviceHandler(AddDeviceFragment addDeviceFragment) {
        this.addDeviceFragment = addDeviceFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        String result;
        switch (msg.what) {
            case 37:
                result = (String) msg.obj;
                addDeviceFragment.showToast(result);
                break;
            case 45:
            case 36:
                addDeviceFragment.showToast(addDeviceFragment.getString(R.string.gsm_transfeed));
                break;
            case 111:
                result = (String) msg.obj;
                try {
                    // Expects a body like {"result":{"deviceId":12,"properties":"..."}}. A missing
                    // key or a non-numeric deviceId throws JSONException, which is only printed,
                    // so no screen is opened.
                    JSONObject jo = new JSONObject(result);
                    JSONObject jsonData = jo.getJSONObject("result");
                    Long deviceId = jsonData.getLong("deviceId");
                    String properties = jsonData.getString("properties");
                    Intent intent = new Intent(addDeviceFragment.getActivity(), WifiControlImgSelectActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("properties", properties);
                    intent.putExtra("deviceType", "GSM_SMART_GATE");
                    intent.putExtra("intentType", "add");
                    addDeviceFragment.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether or not parsing succeeded, so exitApp is reached even on a malformed
                // reply.
                AddDeviceFragment.exitApp(addDeviceFragment);
                break;
            // These codes call exitApp before showing the success text, while code 38 shows the
            // same text without calling exitApp.
            case 30:
            case 32:
            case 34:
                AddDeviceFragment.exitApp(addDeviceFragment);
                addDeviceFragment.showToast(addDeviceFragment.getString(R.string.infrared_repeater_txt_add_s));
                break;
            case 31:
            case 33:
                addDeviceFragment.showToast(addDeviceFragment.getString(R.string.add_f));
                break;
            case 38:
                addDeviceFragment.showToast(addDeviceFragment.getString(R.string.infrared_repeater_txt_add_s));
                break;
            case 35:
                result = (String) msg.obj;
                addDeviceFragment.showToast(result);
                break;
            case 39:
                result = (String) msg.obj;
                // A reply equal to the json_parse_error string is replaced by the generic
                // add-failure text; any other text is shown as sent.
                if (result.equals(addDeviceFragment.getString(R.string.json_parse_error))) {
                    addDeviceFragment.showToast(addDeviceFragment.getString(R.string.add_f));
                } else {
                    addDeviceFragment.showToast(result);
                }
                break;
            case 10000123:
                // session expired: clear stored credentials and log out
                result = (String) msg.obj;
                Toast.makeText(addDeviceFragment.getActivity(), result, Toast.LENGTH_SHORT).show();
                // Uses commit, which writes synchronously, so the blank token and userId are
                // already saved when logout runs.
                SharedPreferences.Editor editor = AddDeviceFragment.getSp(addDeviceFragment).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(addDeviceFragment.getActivity());
                break;
        }
        // Every message, matched or not, is passed on to the base Handler afterwards.
        super.handleMessage(msg);
    }

}
