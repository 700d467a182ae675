/*
 * Handles replies for the Wi-Fi PIN settings screen, dispatching on message.what. A fetched
 * settings reply fills the activity's PIN fields and sets the switch icon. The other codes show a
 * message and log out, only show a message, or close the screen. super.handleMessage runs after
 * every case.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PinSetHandler extends Handler {
    final WifiSetPinActivity pinActivity;

    public PinSetHandler(WifiSetPinActivity wifiSetPinActivity) {
        this.pinActivity = wifiSetPinActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 17:
                // Case 17 expects a JSON string holding a "result" object. If that object is
                // missing or the body is not valid JSON, the JSONException is printed and no
                // fields change.
                String body = (String) message.obj;
                try {
                    JSONObject result = new JSONObject(body).getJSONObject("result");
                    WifiSetPinActivity wifiSetPinActivity = this.pinActivity;
                    wifiSetPinActivity.usePinForClosing = result.optBoolean("usePinForClosing");
                    // optString gives an empty string when "pin" is absent, so the length check
                    // below skips filling the fields.
                    wifiSetPinActivity.pin = result.optString("pin");
                    wifiSetPinActivity.usePin = result.optBoolean("usePin");
                    // Only a four-character pin is shown. Example: "1234" puts "1", "2", "3" and
                    // "4" into the four fields, one character each.
                    if (wifiSetPinActivity.pin.length() == 4) {
                        wifiSetPinActivity.isChecked = Boolean.TRUE;
                        WifiSetPinActivity.getEtPin1(wifiSetPinActivity).setText(wifiSetPinActivity.pin.substring(0, 1));
                        WifiSetPinActivity.getEtPin2(wifiSetPinActivity).setText(wifiSetPinActivity.pin.substring(1, 2));
                        WifiSetPinActivity.getEtPin3(wifiSetPinActivity).setText(wifiSetPinActivity.pin.substring(2, 3));
                        WifiSetPinActivity.getEtPin4(wifiSetPinActivity).setText(wifiSetPinActivity.pin.substring(3, 4));
                        // The first three fields are locked, and the cursor is placed after the
                        // single character in the fourth.
                        WifiSetPinActivity.getEtPin1(wifiSetPinActivity).setFocusable(false);
                        WifiSetPinActivity.getEtPin2(wifiSetPinActivity).setFocusable(false);
                        WifiSetPinActivity.getEtPin3(wifiSetPinActivity).setFocusable(false);
                        WifiSetPinActivity.getEtPin4(wifiSetPinActivity).setFocusable(true);
                        WifiSetPinActivity.getEtPin4(wifiSetPinActivity).setFocusableInTouchMode(true);
                        WifiSetPinActivity.getEtPin4(wifiSetPinActivity).requestFocus();
                        WifiSetPinActivity.getEtPin4(wifiSetPinActivity).setSelection(1);
                        WifiSetPinActivity.setPinCount(wifiSetPinActivity, 4);
                        wifiSetPinActivity.refreshPinViews(0);
                    }
                    // The icon follows usePinForClosing and is set even when no pin was shown.
                    if (wifiSetPinActivity.usePinForClosing) {
                        WifiSetPinActivity.getImgPinSet(wifiSetPinActivity).setImageResource(R.mipmap.open);
                    } else {
                        WifiSetPinActivity.getImgPinSet(wifiSetPinActivity).setImageResource(R.mipmap.close);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 10000123:
                this.pinActivity.showToastShort((String) message.obj);
                // Code 10000123 shows the message text, then logs the user out through
                // CommonUtils.
                CommonUtils.logout(this.pinActivity);
                break;
            case 18:
                this.pinActivity.showToastShort((String) message.obj);


                break;
            case 19:
                this.pinActivity.finish();
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
