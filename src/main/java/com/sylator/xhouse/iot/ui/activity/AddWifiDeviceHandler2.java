/*
 * Receives result messages for adding a Wi-Fi device and updates AddWifiDeviceThirdActivity to
 * match. Message 2 completes the add: it stops the activity's Timer and countdown, saves the Wi-Fi
 * password for the shown network name, opens the image-select screen for some device types and
 * closes the stacked activities. Messages 1 and 3 are failures that stop the same timers and offer
 * the add button again. The exception is code 901000030001 on message 3, which retries while the
 * add has not timed out. Message 10000123 clears the stored login and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddWifiDeviceHandler2 extends Handler {

    final AddWifiDeviceThirdActivity activity;

    public AddWifiDeviceHandler2(AddWifiDeviceThirdActivity addWifiDeviceThirdActivity) {
        this.activity = addWifiDeviceThirdActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        // Clears the stored token and user id before logging out. Commit writes them
        // synchronously, so the cleared values are saved before the logout runs.
        if (what == 10000123) {
            String msg = (String) message.obj;
            int mode = AddWifiDeviceThirdActivity.DEFAULT_MODE;
            this.activity.showToastShort(msg);
            SharedPreferences.Editor edit = AddWifiDeviceThirdActivity.getUserPrefs(this.activity).edit();
            edit.putString("token", "");
            edit.putString("userId", "");
            edit.commit();
            CommonUtils.logout(this.activity);
        } else if (what != 1) {
            if (what == 2) {
                // Both timers are cancelled and nulled so neither fires again after the add has
                // finished. The null checks let this run whether or not they were started.
                Timer timer = this.activity.timer;
                if (timer != null) {
                    timer.cancel();
                    this.activity.timer = null;
                }
                if (AddWifiDeviceThirdActivity.getCountDownTimer(this.activity) != null) {
                    AddWifiDeviceThirdActivity.getCountDownTimer(this.activity).cancel();
                    AddWifiDeviceThirdActivity.clearCountDownTimer(this.activity);
                }
                AddWifiDeviceThirdActivity.getLoadingView(this.activity).setVisibility(View.GONE);
                String result = (String) message.obj;
                AddWifiDeviceThirdActivity addWifiDeviceThirdActivity = this.activity;
                addWifiDeviceThirdActivity.showToastShort(addWifiDeviceThirdActivity.getString(R.string.infrared_repeater_txt_add_s));
                String wifiName = AddWifiDeviceThirdActivity.getTvWifiName(this.activity).getText().toString();
                String wifiPassword = AddWifiDeviceThirdActivity.getEdtWifiPassword(this.activity).getText().toString();
                NetworkUtil.savePassword(AddWifiDeviceThirdActivity.getUserPrefs(this.activity), wifiName, wifiPassword);
                // Only these three types go on to image selection. The reply must hold
                // result.deviceId and result.properties. If either is missing, the JSONException
                // is printed and that screen is skipped, though the activity still closes below.
                if (TextUtils.equals(AddWifiDeviceThirdActivity.getDeviceType(this.activity), "WIFI_SMART_GATE") || TextUtils.equals(AddWifiDeviceThirdActivity.getDeviceType(this.activity), "WIFI_CONTROL") || TextUtils.equals(AddWifiDeviceThirdActivity.getDeviceType(this.activity), "WIFI_ROLLING_DOOR")) {
                    try {
                        JSONObject jSONObject = new JSONObject(result).getJSONObject("result");
                        Long deviceId = Long.valueOf(jSONObject.getLong("deviceId"));
                        String properties = jSONObject.getString("properties");
                        Intent intent = new Intent(this.activity, WifiControlImgSelectActivity.class);
                        intent.putExtra("deviceId", deviceId);
                        intent.putExtra("properties", properties);
                        intent.putExtra("deviceType", AddWifiDeviceThirdActivity.getDeviceType(this.activity));
                        intent.putExtra("intentType", "add");
                        this.activity.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on this path for every device type, including when parsing failed.
                ActivityStackManager.getInstance().finishAll();
                this.activity.finish();
            } else if (what == 3) {
                String code = (String) message.obj;
                this.activity.isRepate = false;
                // Code 901000030001 triggers another add attempt as long as the add has not timed
                // out. Any other code, or a timeout, falls to the failure branch.
                if ("901000030001".equals(code) && !AddWifiDeviceThirdActivity.isAddTimeOut(this.activity)) {
                    if (AddWifiDeviceThirdActivity.isAddTimeOut(this.activity)) {
                        if (AddWifiDeviceThirdActivity.getCountDownTimer(this.activity) != null) {
                            AddWifiDeviceThirdActivity.getCountDownTimer(this.activity).cancel();
                            AddWifiDeviceThirdActivity.clearCountDownTimer(this.activity);
                        }
                        return;
                    }
                    this.activity.retryAddDevice();
                } else {
                    if (AddWifiDeviceThirdActivity.getCountDownTimer(this.activity) != null) {
                        AddWifiDeviceThirdActivity.getCountDownTimer(this.activity).cancel();
                        AddWifiDeviceThirdActivity.clearCountDownTimer(this.activity);
                    }
                    Timer timer2 = this.activity.timer;
                    if (timer2 != null) {
                        timer2.cancel();
                        this.activity.timer = null;
                    }
                    // On failure the code string itself is shown as the toast. The loading view is
                    // hidden, the button is relabelled for another try, and the timeout flag is
                    // reset for that next attempt.
                    this.activity.showToastShort(code);
                    AddWifiDeviceThirdActivity.getLoadingView(this.activity).setVisibility(View.GONE);
                    AddWifiDeviceThirdActivity.getBtnAdd(this.activity).setText(this.activity.getString(R.string.add_rf_txt_add_again));
                    AddWifiDeviceThirdActivity.setAddTimeOut(this.activity, false);
                }
            }
        } else {
            // Message 1 shows the given text and stops both timers like the failure path of
            // message 3, but it leaves the timeout flag unchanged.
            String msg = (String) message.obj;
            int mode = AddWifiDeviceThirdActivity.DEFAULT_MODE;
            this.activity.showToastShort(msg);
            if (AddWifiDeviceThirdActivity.getCountDownTimer(this.activity) != null) {
                AddWifiDeviceThirdActivity.getCountDownTimer(this.activity).cancel();
                AddWifiDeviceThirdActivity.clearCountDownTimer(this.activity);
            }
            Timer timer3 = this.activity.timer;
            if (timer3 != null) {
                timer3.cancel();
                this.activity.timer = null;
            }
            AddWifiDeviceThirdActivity.getLoadingView(this.activity).setVisibility(View.GONE);
            AddWifiDeviceThirdActivity.getBtnAdd(this.activity).setText(this.activity.getString(R.string.add_rf_txt_add_again));
        }
        // Every message is passed on to Handler, including unrecognised ones, which otherwise do
        // nothing.
        super.handleMessage(message);
    }
}
