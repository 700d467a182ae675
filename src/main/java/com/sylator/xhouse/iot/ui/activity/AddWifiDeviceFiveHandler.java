/*
 * Handles the result messages of a WiFi device add flow on AddWifiDeviceFiveActivity. Most codes
 * cancel the owner's pending check task and timer, hide the progress view, and then either reset
 * the screen for another attempt or finish the flow. On success (codes 2 and 12), the entered WiFi
 * name and password are saved, the BLE helper stops scanning and disconnects, and the per-device
 * bleCodeInit preference is blanked. Code 2 then branches by device type: it opens an image
 * screen, starts the card helper, or closes the tracked activities. Code 10000123 clears the
 * stored token and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import firmware.update.HexUtils;
import util.PrefsUtils;

/**
 * Keeps the activity it was built with. The timer, check task, deviceNo, bleCode and flags changed
 * below all belong to that activity.
 */
public final class AddWifiDeviceFiveHandler extends Handler {
    final AddWifiDeviceFiveActivity owner;

    public AddWifiDeviceFiveHandler(AddWifiDeviceFiveActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Reused by several cases to hold msg.obj as a String. It is the JSON reply for code 2, a
        // message or error code for code 3, and the text to show for code 10000123.
        String b;
        switch (msg.what) {

            case 1:
                ((BaseActivity) owner).showToastShort((String) msg.obj);
                // Failure path: the check task and timer are cancelled and cleared, the progress
                // view is hidden, and the button gets the add-again text.
                if (AddWifiDeviceFiveActivity.getCheckTask(owner) != null) {
                    AddWifiDeviceFiveActivity.getCheckTask(owner).cancel();
                    AddWifiDeviceFiveActivity.clearCheckTask(owner);
                }
                if (owner.timer != null) {
                    owner.timer.cancel();
                    owner.timer = null;
                }
                AddWifiDeviceFiveActivity.getProgressView(owner).setVisibility(View.GONE);
                AddWifiDeviceFiveActivity.getAddButton(owner).setText(owner.getString(R.string.add_rf_txt_add_again));
                break;
            case 2:
                if (owner.timer != null) {
                    owner.timer.cancel();
                    owner.timer = null;
                }
                if (AddWifiDeviceFiveActivity.getCheckTask(owner) != null) {
                    AddWifiDeviceFiveActivity.getCheckTask(owner).cancel();
                    AddWifiDeviceFiveActivity.clearCheckTask(owner);
                }
                AddWifiDeviceFiveActivity.getProgressView(owner).setVisibility(View.GONE);
                // For code 2, msg.obj is the JSON reply of the add request.
                b = (String) msg.obj;
                String name = AddWifiDeviceFiveActivity.getWifiNameInput(owner).getText().toString();
                String pass = AddWifiDeviceFiveActivity.getPasswordInput(owner).getText().toString();
                // The WiFi name and password typed on this screen are stored in the owner's
                // preferences through NetworkUtil.savePassword.
                NetworkUtil.savePassword(AddWifiDeviceFiveActivity.getPrefs(owner), name, pass);
                if (AddWifiDeviceFiveActivity.getBleHelper(owner) != null) {
                    AddWifiDeviceFiveActivity.getBleHelper(owner).stopScan();
                    AddWifiDeviceFiveActivity.getBleHelper(owner).disconnect();
                }
                // The bleCodeInit entry for this device is set to an empty string under the key
                // deviceNo + "bleCodeInit", so deviceNo AB12 gives AB12bleCodeInit. The value is
                // then read back and logged.
                PrefsUtils.putPreference(XHouseApplication.instances, "", owner.deviceNo + "bleCodeInit");


                String daozhe = (String) PrefsUtils.getPreference(XHouseApplication.instances, "", owner.deviceNo + "bleCodeInit");
                cn.jiguang.a.LogAndViewSteps.logWithValue(daozhe, "daozhe1111111", new StringBuilder("daozhe=="));
                // These four types show the success toast, parse result.deviceId and
                // result.properties, and open an image selection screen. getString throws
                // JSONException when properties is missing, which is only printed. In that case no
                // screen opens, but the toast and the finish calls below still run.
                if (TextUtils.equals(AddWifiDeviceFiveActivity.getDeviceType(owner), "WIFI_SMART_GATE") || "WIFI_S6_PRO".equals(AddWifiDeviceFiveActivity.getDeviceType(owner)) || TextUtils.equals(AddWifiDeviceFiveActivity.getDeviceType(owner), "WIFI_CONTROL") || TextUtils.equals(AddWifiDeviceFiveActivity.getDeviceType(owner), "WIFI_ROLLING_DOOR")) {
                    ((BaseActivity) owner).showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));
                    try {
                        JSONObject object = new JSONObject(b).getJSONObject("result");
                        // deviceId arrives as a string and is converted by HexUtils.toLong. That
                        // Long is what the extras and preference keys carry.
                        Long deviceId = HexUtils.toLong(object.optString("deviceId"));
                        String properties = object.getString("properties");
                        Intent intent;
                        if ("WIFI_S6_PRO".equals(AddWifiDeviceFiveActivity.getDeviceType(owner))) {
                            // WIFI_S6_PRO seeds three preferences keyed by the device id:
                            // connectType, prefixed with the user id, gets 0, device_color_ gets 4
                            // and backType gets 3. For example, userId 7 and deviceId 42 give the
                            // key 742connectType.
                            PrefsUtils.putPreference(owner, 0, "" + AddWifiDeviceFiveActivity.getUserId(owner) + deviceId + "connectType");
                            PrefsUtils.putPreference(owner, 4, "device_color_" + deviceId);
                            PrefsUtils.putPreference(owner, 3, "backType" + deviceId);
                            intent = new Intent(owner, WifiS6lImgSelectActivity.class);
                        } else {
                            intent = new Intent(owner, WifiControlImgSelectActivity.class);
                        }
                        Log.e("deviceId===", "" + deviceId);
                        intent.putExtra("deviceId", deviceId);
                        intent.putExtra("properties", properties);
                        intent.putExtra("deviceType", AddWifiDeviceFiveActivity.getDeviceType(owner));
                        intent.putExtra("intentType", "add");
                        owner.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ((BaseActivity) owner).showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));

                    // After the next screen is launched, all tracked activities are finished, then
                    // this one.
                    ActivityStackManager.getInstance().finishAll();
                    owner.finish();
                    break;
                } else if (TextUtils.equals(AddWifiDeviceFiveActivity.getDeviceType(owner), "WIFIANDBLE_PGB") || TextUtils.equals(AddWifiDeviceFiveActivity.getDeviceType(owner), "WIFIANDBLE_PGA") || TextUtils.equals(AddWifiDeviceFiveActivity.getDeviceType(owner), "WIFIANDBLE_EGB") || TextUtils.equals(AddWifiDeviceFiveActivity.getDeviceType(owner), "WIFIANDBLE_EGA") || TextUtils.equals(AddWifiDeviceFiveActivity.getDeviceType(owner), "WIFIANDBLE_EGA13") || TextUtils.equals(AddWifiDeviceFiveActivity.getDeviceType(owner), "WIFIANDBLE_EGB18") || TextUtils.equals(AddWifiDeviceFiveActivity.getDeviceType(owner), "WIFIANDBLE_EGA15") || TextUtils.equals(AddWifiDeviceFiveActivity.getDeviceType(owner), "WIFIANDBLE_EGE")) {
                    try {
                        JSONObject object = new JSONObject(b).getJSONObject("result");
                        Long deviceId = HexUtils.toLong(object.optString("deviceId"));
                        // optString gives an empty string for a missing key, so a reply without
                        // properties skips parsing instead of throwing.
                        String properties = object.optString("properties");
                        String code = "";
                        if (!TextUtils.isEmpty(properties)) {
                            List<PropertyVo> list = (List) AddWifiDeviceFiveActivity.getGson(owner).fromJson(properties, new PropertyListTypeToken21(this).getType());
                            if (list != null) {
                                // The loop does not stop at the first match: when several
                                // non-empty bleCode entries exist, the last one wins. Entries with
                                // an empty value are skipped.
                                for (int i = 0; i < list.size(); i++) {
                                    if (TextUtils.equals(list.get(i).key, "bleCode") && !TextUtils.isEmpty(list.get(i).value)) {
                                        code = list.get(i).value;
                                    }
                                }
                            }
                        }
                        // Without a bleCode, the card helper is not started and only a log line is
                        // written.
                        if (TextUtils.isEmpty(code)) {
                            Log.e("AddWifiDeviceFive", "properties 里没有 bleCode，跳过 17/18 预热");
                        } else {
                            // bleCode and deviceId are set on the owner before cardHelper.start(2)
                            // is called.
                            owner.bleCode = code;
                            AddWifiDeviceFiveActivity.setDeviceId(owner, deviceId);
                            AddWifiDeviceFiveActivity.getCardHelper(owner).start(2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs whether or not parsing succeeded. new Handler() binds to the looper of
                    // the thread running handleMessage and posts the finish task after 2000 ms.
                    new Handler().postDelayed(new com.sylator.xhouse.iot.ui.activity.AddWifiDeviceFiveFinishTask(this), 2000L);
                    break;
                } else {
                    ((BaseActivity) owner).showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));

                    ActivityStackManager.getInstance().finishAll();
                    owner.finish();
                }
                break;
            case 3:
                b = (String) msg.obj;
                // isRepate is cleared on every code 3 message before the reply is examined.
                owner.isRepate = false;
                Log.e("dsdsda", "sdsdsdda" + b);
                // The reply is handled as a shown failure when it is neither the code 901000030001
                // nor the device-off text, or when the connected flag is set. For example, b equal
                // to 901000030001 while not connected changes nothing here, leaving the check task
                // and timer running.
                if (!"901000030001".equals(b) && !owner.getResources().getString(R.string.return_error_txt_device_off).equals(b) || AddWifiDeviceFiveActivity.isConnectedFlag(owner)) {
                    CameraLogUtils.logConcatError("sdsdsd", b, "dsdsda");
                    // A reply equal to the network connection error text is skipped, so the
                    // progress view and pending tasks stay as they are.
                    if (!TextUtils.equals(b, owner.getString(R.string.network_connect_error))) {
                        if (AddWifiDeviceFiveActivity.getCheckTask(owner) != null) {
                            AddWifiDeviceFiveActivity.getCheckTask(owner).cancel();
                            AddWifiDeviceFiveActivity.clearCheckTask(owner);
                        }
                        if (owner.timer != null) {
                            owner.timer.cancel();
                            owner.timer = null;
                        }
                        owner.showToastShort(b);
                        AddWifiDeviceFiveActivity.getProgressView(owner).setVisibility(View.GONE);
                        AddWifiDeviceFiveActivity.getAddButton(owner).setText(owner.getString(R.string.add_rf_txt_add_again));
                        // Loading is set to false. A bleAdd intentType only gets the add-failure
                        // toast, while any other flow shows the rlConnectFaile layout.
                        AddWifiDeviceFiveActivity.setLoading(owner, false);
                        if (TextUtils.equals(owner.intentType, "bleAdd")) {
                            ((BaseActivity) owner).showToastShort(owner.getResources().getString(R.string.add_f));
                        } else {
                            owner.rlConnectFaile.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (AddWifiDeviceFiveActivity.isConnectedFlag(owner)) {
                    if (AddWifiDeviceFiveActivity.getCheckTask(owner) != null) {
                        AddWifiDeviceFiveActivity.getCheckTask(owner).cancel();
                        AddWifiDeviceFiveActivity.clearCheckTask(owner);
                    }
                    return;
                }
                break;

            case 12:
                // Code 12 ends the flow like a success: tasks are stopped, credentials saved, BLE
                // released and bleCodeInit blanked. No next screen opens before all activities are
                // closed.
                if (owner.timer != null) {
                    owner.timer.cancel();
                    owner.timer = null;
                }
                if (AddWifiDeviceFiveActivity.getCheckTask(owner) != null) {
                    AddWifiDeviceFiveActivity.getCheckTask(owner).cancel();
                    AddWifiDeviceFiveActivity.clearCheckTask(owner);
                }
                AddWifiDeviceFiveActivity.getProgressView(owner).setVisibility(View.GONE);
                ((BaseActivity) owner).showToastShort(owner.getString(R.string.nbdevice_set_psw_txt_set_success));
                String name2 = AddWifiDeviceFiveActivity.getWifiNameInput(owner).getText().toString();
                String pass2 = AddWifiDeviceFiveActivity.getPasswordInput(owner).getText().toString();
                NetworkUtil.savePassword(AddWifiDeviceFiveActivity.getPrefs(owner), name2, pass2);
                if (AddWifiDeviceFiveActivity.getBleHelper(owner) != null) {
                    AddWifiDeviceFiveActivity.getBleHelper(owner).stopScan();
                    AddWifiDeviceFiveActivity.getBleHelper(owner).disconnect();
                }
                PrefsUtils.putPreference(XHouseApplication.instances, "", owner.deviceNo + "bleCodeInit");

                ActivityStackManager.getInstance().finishAll();
                owner.finish();
                break;
            case 14:
                // Code 14 closes every tracked activity and this one, with no other cleanup.
                ActivityStackManager.getInstance().finishAll();
                owner.finish();

                break;


            case 33:
                // Code 33 stops the check task and timer, hides progress, clears loading, then
                // shows the wifiblef3 text. The screen stays open.
                if (AddWifiDeviceFiveActivity.getCheckTask(owner) != null) {
                    AddWifiDeviceFiveActivity.getCheckTask(owner).cancel();
                    AddWifiDeviceFiveActivity.clearCheckTask(owner);
                }
                if (owner.timer != null) {
                    owner.timer.cancel();
                    owner.timer = null;
                }
                AddWifiDeviceFiveActivity.getProgressView(owner).setVisibility(View.GONE);
                AddWifiDeviceFiveActivity.setLoading(owner, false);
                ((BaseActivity) owner).showToastShort(owner.getResources().getString(R.string.wifiblef3));

                break;
            case 10000123:
                b = (String) msg.obj;
                ((BaseActivity) this.owner).showToastShort(b);
                // The editor comes straight from the owner's preferences. The token and userId
                // entries are blanked and committed synchronously before logout.
                SharedPreferences.Editor editor = AddWifiDeviceFiveActivity.getPrefs(owner).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(owner);
                break;
        }
        super.handleMessage(msg);
    }
}
