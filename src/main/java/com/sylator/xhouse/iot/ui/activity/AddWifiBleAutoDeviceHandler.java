/*
 * Handles the result messages for adding a Wi-Fi/BLE device and acts on the
 * AddWifiBleAutoDeviceActivity it wraps. Message 1 shows the text and stops both timers. Message 2
 * is a successful add: it stops the timers, ends the BLE session, then picks the follow-up step by
 * device type. Message 3 is an error that may send the user back to AddWifiAndBleFirstActivity,
 * and 10000123 clears the stored login and logs out. All state is read and written on the
 * activity, through its fields and static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.BleProtocolHelper;
import util.PrefsUtils;

public final class AddWifiBleAutoDeviceHandler extends Handler {
    /**
     * Only reference to the activity; timer, bleCode, isRepate and the other flags are changed in
     * place on it, so changes are visible to the activity straight away.
     */
    final AddWifiBleAutoDeviceActivity deviceActivity;

    public AddWifiBleAutoDeviceHandler(AddWifiBleAutoDeviceActivity activity) {
        deviceActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        // Message 1 carries its text in obj; after the toast both timers are stopped and nothing
        // else changes.
        if (what == 1) {
            String text = (String) msg.obj;
            AddWifiBleAutoDeviceActivity activity = deviceActivity;
            activity.showToastShort(text);
            if (AddWifiBleAutoDeviceActivity.getTimeCount(deviceActivity) != null) {
                AddWifiBleAutoDeviceActivity.getTimeCount(deviceActivity).cancel();
                // Clearing after cancel matters because every later branch null-checks the
                // countdown, so a cancelled one is never cancelled twice.
                AddWifiBleAutoDeviceActivity.clearTimeCount(deviceActivity);
            }
            Timer timer = deviceActivity.timer;
            if (timer != null) {
                timer.cancel();
                deviceActivity.timer = null;
            }
        } else if (what == 2) {
            // Success stops the timer before the countdown; neither is left running while the
            // delayed steps below are pending.
            Timer timer = deviceActivity.timer;
            if (timer != null) {
                timer.cancel();
                deviceActivity.timer = null;
            }
            if (AddWifiBleAutoDeviceActivity.getTimeCount(deviceActivity) != null) {
                AddWifiBleAutoDeviceActivity.getTimeCount(deviceActivity).cancel();
                AddWifiBleAutoDeviceActivity.clearTimeCount(deviceActivity);
            }
            String result = (String) msg.obj;
            // Scanning stops before the disconnect; with no controller the BLE step is skipped.
            if (AddWifiBleAutoDeviceActivity.getController(deviceActivity) != null) {
                AddWifiBleAutoDeviceActivity.getController(deviceActivity).stopScan();
                AddWifiBleAutoDeviceActivity.getController(deviceActivity).disconnect();
            }
            // Resets the bleCodeInit entry kept for this device number, whatever type follows.
            PrefsUtils.putPreference(XHouseApplication.instances, "", deviceActivity.deviceNo + "bleCodeInit");
            // Four Wi-Fi types go to an image selection screen; WIFI_S6_PRO gets its own screen
            // and extra preferences.
            if (TextUtils.equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity), "WIFI_SMART_GATE") || "WIFI_S6_PRO".equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity)) || TextUtils.equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity), "WIFI_CONTROL") || TextUtils.equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity), "WIFI_ROLLING_DOOR")) {
                try {
                    // Posted before the JSON is parsed, so this runnable still runs after 2 s even
                    // if parsing throws below.
                    AddWifiBleAutoDeviceActivity.getHandler(deviceActivity).postDelayed(new WifiBleColorRunnable(this), 2000L);
                    // getJSONObject and getLong throw when the key is missing, which skips the
                    // intent and leaves only the 2 s runnable.
                    JSONObject resultObject = new JSONObject(result).getJSONObject("result");
                    Long deviceId = resultObject.getLong("deviceId");
                    String properties = resultObject.getString("properties");
                    Intent intent = new Intent();
                    if ("WIFI_S6_PRO".equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity))) {
                        AddWifiBleAutoDeviceActivity activity = deviceActivity;
                        // These three values are stored per device, and the first key also
                        // includes the user id, for the S6 screen to use.
                        PrefsUtils.putPreference(activity, 0, "" + AddWifiBleAutoDeviceActivity.getUserId(deviceActivity) + deviceId + "connectType");
                        PrefsUtils.putPreference(activity, 4, "device_color_" + deviceId);
                        PrefsUtils.putPreference(activity, 3, "backType" + deviceId);
                        intent.setClass(deviceActivity, WifiS6lImgSelectActivity.class);
                    } else {
                        intent.setClass(deviceActivity, WifiControlImgSelectActivity.class);
                    }
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("properties", properties);
                    intent.putExtra("deviceType", AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity));
                    intent.putExtra("intentType", "add");
                    // Starts 3 s after the message, so it runs after the 2 s runnable posted above
                    // on the same handler.
                    AddWifiBleAutoDeviceActivity.getHandler(deviceActivity).postDelayed(new AddDeviceFinishRunnable(this, intent), 3000L);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity), "WIFIANDBLE_PGB") || TextUtils.equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity), "WIFIANDBLE_PGA") || TextUtils.equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity), "WIFIANDBLE_EGB") || TextUtils.equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity), "WIFIANDBLE_EGA") || TextUtils.equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity), "WIFIANDBLE_EGA13") || TextUtils.equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity), "WIFIANDBLE_EGB18") || TextUtils.equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity), "WIFIANDBLE_EGA15") || TextUtils.equals(AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity), "WIFIANDBLE_EGE")) {
                try {
                    // optString returns a default instead of throwing, so missing deviceId or
                    // properties do not abort this branch.
                    JSONObject resultObject = new JSONObject(result).getJSONObject("result");
                    Long deviceId = BleProtocolHelper.parseLong(resultObject.optString("deviceId"));
                    String properties = resultObject.optString("properties");
                    String bleCode = "";
                    if (!TextUtils.isEmpty(properties)) {
                        // properties is a JSON array string that Gson turns into PropertyVo
                        // entries through the type token.
                        List<PropertyVo> list = (List) AddWifiBleAutoDeviceActivity.getGson(deviceActivity).fromJson(properties, new PropertyListTypeTokenAlt(this).getType());
                        if (list != null) {
                            // the last non-empty "bleCode" property wins
                            for (int i = 0; i < list.size(); i++) {
                                if (TextUtils.equals(list.get(i).key, "bleCode") && !TextUtils.isEmpty(list.get(i).value)) {
                                    bleCode = list.get(i).value;
                                }
                            }
                        }
                    }
                    // Without a bleCode the remote card step is skipped and only a log entry is
                    // written.
                    if (TextUtils.isEmpty(bleCode)) {
                        Log.e("AddWifiDeviceFive", "properties \u91cc\u6ca1\u6709 bleCode\uff0c\u8df3\u8fc7 17/18 \u9884\u70ed");
                    } else {
                        AddWifiBleAutoDeviceActivity activity = deviceActivity;
                        activity.bleCode = bleCode;
                        // bleCode and the device id are set on the activity before start(0), so
                        // the helper starts with both.
                        AddWifiBleAutoDeviceActivity.setAddDeviceId(activity, deviceId);
                        AddWifiBleAutoDeviceActivity.getRemoteCardHelper(deviceActivity).start(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try, even after a JSONException; new Handler() uses the looper of
                // the thread running handleMessage.
                new Handler().postDelayed(new FinishActivityRunnable2(this), 2000L);
            } else {
                // Any other type: two runnables at 2 s and 3 s on the same handler, so they run in
                // that order.
                AddWifiBleAutoDeviceActivity.getHandler(deviceActivity).postDelayed(new AddSuccessUiRunnable(this), 2000L);
                AddWifiBleAutoDeviceActivity.getHandler(deviceActivity).postDelayed(new LogoutFinishRunnable(this), 3000L);
            }
        }
        // A separate if rather than else-if, so codes 1 and 2 also reach the checks below before
        // super.
        if (what == 3) {
            String error = (String) msg.obj;
            // Cleared for every error, before any check on its text.
            deviceActivity.isRepate = false;
            // Passes when the error is neither the code 901000030001 nor the device-off text, or
            // when the add-timeout flag is set; for example 901000030001 with the flag clear only
            // resets isRepate.
            if ((!"901000030001".equals(error) && !deviceActivity.getResources().getString(R.string.return_error_txt_device_off).equals(error)) || AddWifiBleAutoDeviceActivity.isAddTimeOut(deviceActivity)) {
                // The network-connect error text is ignored here: timers keep running and the
                // screen stays.
                if (!TextUtils.equals(error, deviceActivity.getString(R.string.network_connect_error))) {
                    if (AddWifiBleAutoDeviceActivity.getTimeCount(deviceActivity) != null) {
                        AddWifiBleAutoDeviceActivity.getTimeCount(deviceActivity).cancel();
                        AddWifiBleAutoDeviceActivity.clearTimeCount(deviceActivity);
                    }
                    Timer timer = deviceActivity.timer;
                    if (timer != null) {
                        timer.cancel();
                        deviceActivity.timer = null;
                    }
                    AddWifiBleAutoDeviceActivity activity = deviceActivity;
                    activity.showToastShort(error);
                    // The timeout flag is cleared before leaving, so a fresh attempt starts with
                    // it false.
                    AddWifiBleAutoDeviceActivity.setAddTimeOut(activity, false);
                    // Sends device number, bleCode, type and mode back to the first step; this
                    // activity is not finished here.
                    Intent intent = new Intent(deviceActivity, AddWifiAndBleFirstActivity.class);
                    intent.putExtra("deviceNo", deviceActivity.deviceNo);
                    intent.putExtra("bleCode", deviceActivity.bleCode);
                    intent.putExtra("deviceType", AddWifiBleAutoDeviceActivity.getDeviceType(deviceActivity));
                    intent.putExtra("deviceMode", deviceActivity.deviceMode);
                    deviceActivity.startActivity(intent);
                }
            } else if (AddWifiBleAutoDeviceActivity.isAddTimeOut(deviceActivity)) {
                if (AddWifiBleAutoDeviceActivity.getTimeCount(deviceActivity) != null) {
                    AddWifiBleAutoDeviceActivity.getTimeCount(deviceActivity).cancel();
                    AddWifiBleAutoDeviceActivity.clearTimeCount(deviceActivity);
                    return;
                }
                return;
            }
        }
        if (what == 10000123) {
            // clear the saved login and log out
            deviceActivity.showToastShort((String) msg.obj);
            // commit writes synchronously, so the empty token and userId are stored before logout
            // runs.
            SharedPreferences.Editor edit = AddWifiBleAutoDeviceActivity.getSp(deviceActivity).edit();
            edit.putString("token", "");
            edit.putString("userId", "");
            edit.commit();
            CommonUtils.logout(deviceActivity);
        }
        // Reached for every message code except the two early returns above.
        super.handleMessage(msg);
    }
}
