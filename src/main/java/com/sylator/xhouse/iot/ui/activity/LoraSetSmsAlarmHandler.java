/*
 * Applies server replies to the LoRa SMS alarm PIN screen, chosen by what code. Code 17 reads the
 * result field of a JSON reply as the PIN. For a four-character PIN it marks the PIN checked,
 * fills one digit per box and moves focus to the fourth box. Code 18 toasts the error text, 19
 * closes the screen and 10000123 toasts and logs out, while any other code only reaches
 * super.handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoraSetSmsAlarmHandler extends Handler {
    final LoraSetSmsAlarmActivity activity;

    public LoraSetSmsAlarmHandler(LoraSetSmsAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message handler) {
        JSONObject jsonObject;
        switch (handler.what) {
            case 17:
                String json = (String) handler.obj;

                try {
                    jsonObject = new JSONObject(json);
                    // optString does not throw when result is absent, so only malformed JSON
                    // reaches the catch.
                    activity.pin = jsonObject.optString("result");
                    if (activity.pin.length() == 4) {
                        activity.isChecked = true;
                        // Each box receives one character, so a PIN of 1234 shows 1, 2, 3 and 4 in
                        // boxes one to four.
                        LoraSetSmsAlarmActivity.getEtPin1(activity).setText(activity.pin.substring(0,1));
                        LoraSetSmsAlarmActivity.getEtPin2(activity).setText(activity.pin.substring(1,2));
                        LoraSetSmsAlarmActivity.getEtPin3(activity).setText(activity.pin.substring(2,3));
                        LoraSetSmsAlarmActivity.getEtPin4(activity).setText(activity.pin.substring(3,4));
                        // The first three boxes stop taking focus, and the fourth takes focus with
                        // the cursor after its single character, so editing starts from the last
                        // digit.
                        LoraSetSmsAlarmActivity.getEtPin1(activity).setFocusable(false);
                        LoraSetSmsAlarmActivity.getEtPin2(activity).setFocusable(false);
                        LoraSetSmsAlarmActivity.getEtPin3(activity).setFocusable(false);
                        LoraSetSmsAlarmActivity.getEtPin4(activity).setFocusable(true);
                        LoraSetSmsAlarmActivity.getEtPin4(activity).setFocusableInTouchMode(true);
                        LoraSetSmsAlarmActivity.getEtPin4(activity).requestFocus();
                        LoraSetSmsAlarmActivity.getEtPin4(activity).setSelection(1);
                        // Index 4 records the fourth box as the focused one, matching the focus
                        // request above.
                        LoraSetSmsAlarmActivity.setFocusableIndex(activity, 4);
                        activity.updatePinViews(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 19:
                activity.finish();
                break;

            case 18:
                String errorMsg = (String) handler.obj;
                activity.showToastShort(errorMsg);
                break;



            case 10000123:
                // Token 丢失处理
                String tokenLostMsg = (String) handler.obj;
                activity.showToastShort(tokenLostMsg);
                CommonUtils.logout(activity);
                break;
        }
        super.handleMessage(handler);
    }
}
