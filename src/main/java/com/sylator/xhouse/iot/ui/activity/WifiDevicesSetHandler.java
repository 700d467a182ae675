/*
 * Receives result messages, mostly server replies, for the Wi-Fi device settings screen, and turns
 * each into changes to that screen. Dispatch is by the message's what code. Most cases treat
 * msg.obj as a JSON string with a "result" member, parse it, and then write fields on the activity
 * or go through its statically imported accessors. Some cases show a dialog, launch another
 * activity, or close the activity stack. The device info that case 15 loads is read later by cases
 * 0, 4, 8 and 25. The learning flags that case 32 sets are cleared by case 14.
 */
package com.sylator.xhouse.iot.ui.activity;

import static com.sylator.xhouse.iot.ui.activity.WifiDevicesSetActivity.*;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.BleProtocolHelper;
import app.constants.AppConstants;

/**
 * Holds a strong reference to one settings activity and mutates its views directly, so messages
 * must be delivered on that activity's UI thread.
 */
public final class WifiDevicesSetHandler extends Handler {


    
    /**
     * The activity whose fields, views and helpers every case reads and writes; it is assigned
     * once, in the constructor.
     */
    final WifiDevicesSetActivity wifiDevicesSetActivity;

    /**
     * The no-argument super() binds this handler to the looper of the calling thread. Build it on
     * the main thread, because nearly every case updates views.
     */
    public WifiDevicesSetHandler(WifiDevicesSetActivity wifiDevicesSetActivity2) {
        super();
        wifiDevicesSetActivity = wifiDevicesSetActivity2;
    }


    @Override
    public final void handleMessage(Message msg) {
        String result;
        switch (msg.what) {
            // Opens a web page for remote assistance verification. It needs getDeviceInfo and its
            // AliDeviceVo to be non-null, because the device id is read from them twice.
            case 0:
                Bundle mbundle = new Bundle();
                String language = MultiLanguageUtil.getLanguageCode();
                long currentTimestamp = CryptoUtils.getUnixTime();
                // The signature is computed from the same timestamp that goes into timeStamp, so
                // both values come from the single read just above.
                String  signature = CryptoUtils.signTimestamp(currentTimestamp);
                String   params = "?saasCode=JUJIANG&signature=" + signature + "&timeStamp=" + currentTimestamp + "&platformCode=sylator&userId=" + getUserId(wifiDevicesSetActivity) + "&token=" +
                        getToken(wifiDevicesSetActivity) + "&language=" + language + "&deviceId=" + getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getId();
                mbundle.putString("web_title", wifiDevicesSetActivity.getString(R.string.remote_assistance_verification));
                mbundle.putString("web_url", "https://203.0.113.10/static/connect_code.html" + params);
                // Appending "" turns the device id into a String extra, whatever its declared
                // type.
                mbundle.putString("deviceId", getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getId() + "");
                Intent intent = new Intent(wifiDevicesSetActivity, WebViewJsActivity.class);
                intent.putExtras(mbundle);
                wifiDevicesSetActivity.startActivity(intent);
                break;
            // Teardown after a device is deleted: show a toast, dismiss the progress dialog if one
            // exists, close every stacked activity except the main one, then finish this activity.
            case 2:
                result = (String) msg.obj;
                showDeleteToast(wifiDevicesSetActivity, wifiDevicesSetActivity.getString(R.string.device_set_txt_delete_s));


                // The dialog may never have been created, so it is checked before it is dismissed.
                if (getProDialog(wifiDevicesSetActivity) != null) {
                    getProDialog(wifiDevicesSetActivity).dismiss();
                }

                ActivityStackManager.getInstance().
                        finishAllExceptMain();

                wifiDevicesSetActivity.finish();

                break;
            // The same teardown as case 2 but with no toast. The dialog is first hidden through
            // the activity's own helper and then dismissed directly when present.
            case 3:
                result = (String) msg.obj;

                Log.e("daozghe", "ssssss");
                wifiDevicesSetActivity.hindProDialog();

                if (getProDialog(wifiDevicesSetActivity) != null) {
                    getProDialog(wifiDevicesSetActivity).dismiss();
                }

                ActivityStackManager.getInstance().
                        finishAllExceptMain();

                wifiDevicesSetActivity.finish();
                break;
            // Opens the timing/reminder screen. If the device already has a task, the screen is
            // pre-filled from it; otherwise it opens in add mode.
            case 4:

                try {
                    final String resultTask = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(resultTask);
                    // getString throws when "result" is missing. The catch below then logs the
                    // error and still clears the adding flag.
                    String resultTask2 = jsonObject.getString("result");
                    List<WifiDeviceTaskVo> taskList = new ArrayList<WifiDeviceTaskVo>();
                    taskList = (List<WifiDeviceTaskVo>) getGson(wifiDevicesSetActivity).fromJson(resultTask2,
                            new WifiDeviceTaskListTypeToken2(this).getType());
                    Intent remainsIntent = new Intent(wifiDevicesSetActivity, WifiControlRemainsActivity.class);
                    // Only the first task is used. A null or empty list sends isAdd=true with no
                    // timing extras.
                    if (taskList != null && taskList.size() > 0) {
                        remainsIntent.putExtra("isAdd", false);
                        TimingVo timingVo = taskList.get(0).getContent().getTimingVo();
                        // 定时时间
                        String payLoad = getGson(wifiDevicesSetActivity).toJson(timingVo);
                        remainsIntent.putExtra("timingTime", payLoad);
                        // 提醒消息
                        remainsIntent.putExtra("enableAlarm", taskList.get(0).getContent().getEnableAlarm() + "");
                    } else {
                        remainsIntent.putExtra("isAdd", true);
                    }
                    // The device id, type and both codes are attached in add and edit mode alike,
                    // so the target screen always knows which device it is working on.
                    remainsIntent.putExtra("deviceId", getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getId());
                    remainsIntent.putExtra("deviceType", getDeviceType(wifiDevicesSetActivity));
                    remainsIntent.putExtra("bleCode", wifiDevicesSetActivity.blecode);
                    remainsIntent.putExtra("code", wifiDevicesSetActivity.code);
                    wifiDevicesSetActivity.startActivity(remainsIntent);
                    // The adding flag is cleared on success and in the catch block, so a failed
                    // parse never leaves it set.
                    setAdding(wifiDevicesSetActivity, false);
                } catch (Exception e) {
                    String tag = wifiDevicesSetActivity.TAG;
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder(" : "), tag);
                    setAdding(wifiDevicesSetActivity, false);
                }

                break;
            // The adding flag is cleared before the null check, so it is reset even when there is
            // no message to show.
            case 5:
                setAdding(wifiDevicesSetActivity, false);
                result = (String) msg.obj;

                if (result != null) {
                    showRemoteInfo(wifiDevicesSetActivity, result);
                }
                break;
            case 6:
                result = (String) msg.obj;
                break;
            // Flips the on/off switch. A null or 0 status becomes 1 with the open icon. Any other
            // value becomes 0 with the close icon: 0 → 1 and 1 → 0.
            case 7:

                result = (String) msg.obj;
                // The raw result is stored as the switch value only when present. The icon still
                // toggles when it is null.
                if (result != null) {
                    setSwitchValue(wifiDevicesSetActivity, result);
                }

                if (getSwitchStatus(wifiDevicesSetActivity) == null || getSwitchStatus(wifiDevicesSetActivity) == 0) {
                    setSwitchStatus(wifiDevicesSetActivity, 1);
                    getSwitchImage(wifiDevicesSetActivity).setImageResource(R.mipmap.open);
                } else {
                    setSwitchStatus(wifiDevicesSetActivity, 0);
                    getSwitchImage(wifiDevicesSetActivity).setImageResource(R.mipmap.close);

                }

                break;
            // Rename succeeded: dismiss the dialog and copy the edited alias into the cached
            // device info, then show the alert.
            case 8:
                if (getProDialog(wifiDevicesSetActivity) != null) {
                    getProDialog(wifiDevicesSetActivity).dismiss();
                }

                // For "PARK" devices the cached AliDeviceVo alias is left unchanged.
                if (!TextUtils.equals(getDeviceType(wifiDevicesSetActivity), "PARK")) {
                    getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().
                            setDeviceAlias(getDeviceAlias(wifiDevicesSetActivity));
                }
                showAlert(wifiDevicesSetActivity, wifiDevicesSetActivity.getString(R.string.rf_device_set_txt_alert_s));



                break;
            // Update failed. The payload is not used; only a fixed failure message is shown.
            case 9:
                result = (String) msg.obj;
                showModifyFailed(wifiDevicesSetActivity, wifiDevicesSetActivity.getString(R.string.device_set_txt_modify_f));
                break;
            // Handles a poll of the learning result. It scans the device properties for
            // "learningResult". "01" means success and "0f" (any case) means failure; both stop
            // the polling loop and leave learning mode. Any other value leaves needRound, learning
            // and isLearnCat unchanged, so polling goes on.
            case 14:
                try {
                    result = (String) msg.obj;

                    String properties = new JSONObject(result).getJSONObject("result").getString("properties");
                    // An empty properties string returns from handleMessage at once. This is the
                    // only path that skips the super.handleMessage call at the end.
                    if (properties == null || "".equals(properties)) {
                        return;
                    }
                    List<PropertyVo> propertyList = (List<PropertyVo>) getGson(wifiDevicesSetActivity).fromJson(properties,
                            new PropertyListTypeToken34(this).getType());
                    for (int i = 0; i < propertyList.size(); i++) {
                        if (propertyList.get(i).key.equals("learningResult")) {
                            String status = propertyList.get(i).value;
                            Log.e("learningResult===", status + "===");
                            if (TextUtils.equals(status, "01")) {
                                wifiDevicesSetActivity.needRound = false;
                                wifiDevicesSetActivity.learning = true;
                                wifiDevicesSetActivity.hindProDialog();
                                showLearnSuccess(wifiDevicesSetActivity, wifiDevicesSetActivity.getResources().getString(R.string.learn_rf_device_learn_success));
                                wifiDevicesSetActivity.isLearnCat = false;
                            } else {//学习失败
                                // Lower-casing first lets both "0f" and "0F" count as failure.
                                if (TextUtils.equals(status.toLowerCase(), "0f")) {
                                    wifiDevicesSetActivity.learning = true;
                                    wifiDevicesSetActivity.needRound = false;
                                    showLearnFailure(wifiDevicesSetActivity, wifiDevicesSetActivity.getResources().getString(R.string.learn_rf_device_learn_fail));
                                    wifiDevicesSetActivity.hindProDialog();
                                    wifiDevicesSetActivity.isLearnCat = false;
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    String tag = wifiDevicesSetActivity.TAG;
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), tag);
                }
                break;
            // Loads the full device details. It stores primaryUser, rebuilds the cached
            // WifiDevice, then walks its properties to set flags and show or hide menu rows.
            case 15:

                result = (String) msg.obj;


                try {
                    JSONObject jsonObject2 = new JSONObject(result);
                    JSONObject jsonObject200 = jsonObject2.getJSONObject("result");
                    int primaryUserId = jsonObject200.getInt("primaryUser");
                    // commit() writes the preference synchronously, before any later read in this
                    // case.
                    getPrefsEditor(wifiDevicesSetActivity).putInt("primaryUser", primaryUserId);
                    getPrefsEditor(wifiDevicesSetActivity).commit();

                    // result is reused to hold the JSON text of the "result" object, so Gson can
                    // map it straight to WifiDevice.
                    result = jsonObject2.getString("result");

                    // optBoolean yields false when the key is absent.
                    wifiDevicesSetActivity.canCopyRemoteControl = jsonObject200.optBoolean("canCopyRemoteControl");
                    setDeviceInfo(wifiDevicesSetActivity, getGson(wifiDevicesSetActivity).fromJson(result, WifiDevice.class));


                    // The global current-device reference points at the same object as the
                    // activity's device info.
                    AppConstants.currWifiDevice = getDeviceInfo(wifiDevicesSetActivity);

                    if (getDeviceInfo(wifiDevicesSetActivity).
                            getAliDeviceVo() != null && getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties() != null) {
                        // k counts the "isAddDoor" properties. When none is found, the "no
                        // add-door" text is set after the loop, so this label is always written
                        // when a property list exists.
                        int k = 0;
                        for (int i = 0; i < getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).key,
                                    "isAddDoor")) {
                                k++;
                                if (TextUtils.equals(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).value, "1")) {
                                    getAddDoorText(wifiDevicesSetActivity).setText(wifiDevicesSetActivity.getResources().getString(R.string.txt_is_adddoor_ega17));
                                } else {
                                    getAddDoorText(wifiDevicesSetActivity).setText(wifiDevicesSetActivity.getResources().getString(R.string.txt_no_adddoor_ega17));
                                }
                            }
                            if (TextUtils.equals(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).key,
                                    "hasDoorMagnet")) {
                                wifiDevicesSetActivity.hasDoorMagnet = BleProtocolHelper.
                                        parseFlag(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).value);
                            }
                            if (TextUtils.equals(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).key,
                                    "limitSwitch")) {
                                setLimitSwitch(wifiDevicesSetActivity, BleProtocolHelper.
                                        parseFlag(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).value));
                            }

                            // The card list, add-card and remote-copy rows are only made visible
                            // here. That takes all three: a "WIFI_S6_PRO" device, primaryUser 1,
                            // and a supportRollCode flag of 1. Nothing here hides them again.
                            if (TextUtils.equals(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).key,
                                    "supportRollCode") &&
                                    TextUtils.equals(getDeviceType(wifiDevicesSetActivity), "WIFI_S6_PRO")) {
                                if (primaryUserId == 1) {
                                    if (BleProtocolHelper.parseFlag(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).value) == 1) {
                                        getLayoutCardList(wifiDevicesSetActivity).setVisibility(View.VISIBLE);
                                        getLayoutAddcard(wifiDevicesSetActivity).setVisibility(View.VISIBLE);
                                        getLayoutRemoteCope(wifiDevicesSetActivity).setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            // hideParamMenu is only overwritten when the property value is
                            // non-empty; otherwise it keeps its earlier value.
                            if (TextUtils.equals(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).key,
                                    "hideParamMenu") &&
                                    !TextUtils.isEmpty(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).value)) {
                                wifiDevicesSetActivity.hideParamMenu = BleProtocolHelper.
                                        parseFlag(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).value);

                            }

                            if (TextUtils.equals(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).key,
                                    "isTransferred")) {
                                wifiDevicesSetActivity.isTransferred = BleProtocolHelper.
                                        parseFlag(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).value);

                            }

                            if (TextUtils.equals(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).key,
                                    "boardVersion")) {
                                String boardVersion = getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).value;

                                // hasBoradversion is only ever set to true, for "WIFI_SM05_02"
                                // devices with a non-empty boardVersion. It is never reset to
                                // false here.
                                if (TextUtils.equals(getDeviceType(wifiDevicesSetActivity), "WIFI_SM05_02") &&
                                        !TextUtils.isEmpty(boardVersion)) {

                                    wifiDevicesSetActivity.hasBoradversion = true;
                                }
                            }

                            // menuCode is read only for the "WIFIANDBLE_EGE" device type.
                            if (TextUtils.equals(getDeviceType(wifiDevicesSetActivity), "WIFIANDBLE_EGE")) {
                                if (TextUtils.equals(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).key,
                                        "menuCode")) {
                                    setMenuValue(wifiDevicesSetActivity, getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).value);
                                }
                            }

                        }
                        if (k == 0) {
                            getAddDoorText(wifiDevicesSetActivity).setText(wifiDevicesSetActivity.getResources().getString(R.string.txt_no_adddoor_ega17));
                        }
                    }

                    // The BLE settings row is hidden only when hideParamMenu and isTransferred are
                    // both 1. These fields may still hold values from earlier messages when the
                    // property list is missing.
                    if (wifiDevicesSetActivity.hideParamMenu == 1 && wifiDevicesSetActivity.isTransferred == 1) {
                        getLayoutBleSet(wifiDevicesSetActivity).setVisibility(View.GONE);
                    } else {
                        getLayoutBleSet(wifiDevicesSetActivity).setVisibility(View.VISIBLE);
                    }

                    // A limit mode of 0 shows the first mode label; any other value shows the
                    // second.
                    int limitMode = getLimitMode(wifiDevicesSetActivity);
                    if (limitMode == 0) {
                        getLimitModeText(wifiDevicesSetActivity).setText(wifiDevicesSetActivity.getResources().getString(R.string.parameters_limit_mode1));
                    } else {
                        getLimitModeText(wifiDevicesSetActivity).setText(wifiDevicesSetActivity.getResources().getString(R.string.parameters_limit_mode2));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    String tag = wifiDevicesSetActivity.TAG;
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), tag);
                }

                break;
            // Loads the PIN settings. The opt* calls default to false or "" for missing keys, so a
            // sparse reply turns the PIN switch off.
            case 17:
                result = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jsonObjectResult = jsonObject.getJSONObject("result");

                    setUsePinForClosing(wifiDevicesSetActivity, jsonObjectResult.optBoolean("usePinForClosing"));
                    setPin(wifiDevicesSetActivity, jsonObjectResult.optString("pin"));
                    setUsePin(wifiDevicesSetActivity, jsonObjectResult.optBoolean("usePin"));
                    if (isUsePin(wifiDevicesSetActivity)) {
                        getPinSwitchImage(wifiDevicesSetActivity).setImageResource(R.mipmap.open);

                    } else {
                        getPinSwitchImage(wifiDevicesSetActivity).setImageResource(R.mipmap.close);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                result = (String) msg.obj;

                if (result != null) {
                    showRemoteMessage(wifiDevicesSetActivity, result);
                }
                break;
            // Turns the PIN off locally and shows the close icon. msg.obj is not read.
            case 19:
                setUsePin(wifiDevicesSetActivity, false);
                getPinSwitchImage(wifiDevicesSetActivity).setImageResource(R.mipmap.close);

                break;
            // Adding succeeded. Removing the callbacks and messages keyed by the timeout token
            // stops a pending timeout from firing after success.
            case 20:
                wifiDevicesSetActivity.adding = true;
                getHandler(wifiDevicesSetActivity).removeCallbacksAndMessages(getTimeoutToken(wifiDevicesSetActivity));

                wifiDevicesSetActivity.finishAdding();

                showAddMessage(wifiDevicesSetActivity, wifiDevicesSetActivity.getResources().getString(R.string.infrared_repeater_txt_add_s));
                wifiDevicesSetActivity.hindProDialog();
                break;
            // Add-card result. The pending timeout is cancelled before the result is shown, and a
            // null payload only hides the dialog.
            case 21:
                result = (String) msg.obj;
                wifiDevicesSetActivity.hindProDialog();

                getHandler(wifiDevicesSetActivity).removeCallbacksAndMessages(getTimeoutToken(wifiDevicesSetActivity));
                if (result != null) {
                    showAddCardResult(wifiDevicesSetActivity, result);
                }
                break;
            // Binding succeeded. The "keypad" property value is copied from the cached device info
            // into the kepad field and its label, then the success message is shown.
            case 25:

                if (getProDialog(wifiDevicesSetActivity) != null) {
                    getProDialog(wifiDevicesSetActivity).dismiss();
                }


                if (getDeviceInfo(wifiDevicesSetActivity) != null && getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties() != null) {
                    for (int i = 0; i < getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().size(); i++) {
                        if (TextUtils.equals(getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).key,
                                "keypad")) {
                            wifiDevicesSetActivity.kepad = getDeviceInfo(wifiDevicesSetActivity).getAliDeviceVo().getProperties().get(i).value;
                            getKeypadText(wifiDevicesSetActivity).setText(wifiDevicesSetActivity.kepad);
                        }


                    }
                }
                showBindSuccess(wifiDevicesSetActivity, wifiDevicesSetActivity.getString(R.string.lora_horn_txt_bind_success));

                break;
            // Stores the menu value from "result". optString gives "" when the key is missing, so
            // an empty value is still applied.
            case 29:
                result = (String) msg.obj;

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    result = jsonObject.optString("result");
                    wifiDevicesSetActivity.meauVaule = result;
                    setMenuValue(wifiDevicesSetActivity, result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Decodes a status string by position. Example: a string of 12 or more characters that
            // starts with "19" and has "01" at indexes 10–11 turns 24-hour mode on; any other pair
            // there turns it off. A string of 20 or more characters that starts with "43" passes
            // indexes 12–19 as the PIN and the single character at index 11 as the status. Any
            // other string changes nothing and shows no toast.
            case 30:


                try {
                    result = (String) msg.obj;

                    JSONObject jsonObject = new JSONObject(result);
                    result = jsonObject.optString("result");
                    if (result != null && result.length() >= 12 && result.startsWith("19")) {
                        String type = result.substring(10, 12);
                        if ("01".equals(type)) {
                            wifiDevicesSetActivity.isOpen24Mode = true;
                            get24ModeImage(wifiDevicesSetActivity).setImageResource(R.mipmap.open);
                            getDoor24Text(wifiDevicesSetActivity).setText(wifiDevicesSetActivity.getResources().getString(R.string.ble_door_24_modeoff));
                        } else {
                            wifiDevicesSetActivity.isOpen24Mode = false;
                            get24ModeImage(wifiDevicesSetActivity).setImageResource(R.mipmap.close);
                            getDoor24Text(wifiDevicesSetActivity).setText(wifiDevicesSetActivity.getResources().getString(R.string.ble_door_24_modeon));
                        }
                        showSetSuccess(wifiDevicesSetActivity, wifiDevicesSetActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                    } else {
                        if (result != null && result.length() >= 20 && result.startsWith("43")) {
                            setPinAndStatus(wifiDevicesSetActivity, result.substring(12, 20), result.substring(11, 12));
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 31:
                result = (String) msg.obj;
                if (result != null) {
                    showSettingsResult(wifiDevicesSetActivity, result);
                }
                break;
            // Learning has started. needRound and isLearnCat are set, a progress dialog is shown
            // and the timer starts; case 14 later clears these flags when a final result arrives.
            case 32:
                try {
                    result = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(result);
                    result = jsonObject.optString("result");

                    wifiDevicesSetActivity.needRound = true;
                    wifiDevicesSetActivity.isLearnCat = true;
                    wifiDevicesSetActivity.showProDialog(wifiDevicesSetActivity.getResources().getString(R.string.rf_learn_pro_ing));

                    startTimeCount(wifiDevicesSetActivity);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Adding failed: hide the dialog, end the adding state, and show a fixed failure
            // message.
            case 33:
                wifiDevicesSetActivity.hindProDialog();
                wifiDevicesSetActivity.finishAdding();
                result = (String) msg.obj;
                showAddFailure(wifiDevicesSetActivity, wifiDevicesSetActivity.getResources().getString(R.string.add_f));
                break;
            // Toggles the lock after a success toast. A lock value of "0" becomes "1" with the
            // open icon; any other value, null included, becomes "0" with the close icon.
            case 41:
                showPasswordSetSuccess(wifiDevicesSetActivity, wifiDevicesSetActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                if (TextUtils.equals(wifiDevicesSetActivity.lock, "0")) {
                    wifiDevicesSetActivity.lock = "1";
                    getLockImage(wifiDevicesSetActivity).setImageResource(R.mipmap.open);
                } else {
                    wifiDevicesSetActivity.lock = "0";
                    getLockImage(wifiDevicesSetActivity).setImageResource(R.mipmap.close);
                }
                break;
            case 42:

                showLockMessage(wifiDevicesSetActivity, wifiDevicesSetActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));

                break;
            // Remote mode. The "result" member is itself a JSON string, so it is parsed a second
            // time to read "mode". A mode of 0 or less leaves the label unchanged.
            case 43:


                try {
                    result = (String) msg.obj;

                    JSONObject jsonObject = new JSONObject(result);
                    String resultremoteType = jsonObject.optString("result");
                    Log.e("resultremoteType", "resultremoteType=" + resultremoteType);
                    jsonObject = new JSONObject(resultremoteType);
                    wifiDevicesSetActivity.remoteMode = jsonObject.optInt("mode");
                    if (wifiDevicesSetActivity.remoteMode > 0) {
                        getRemoteModeText(wifiDevicesSetActivity).setText(getRemoteModeName(wifiDevicesSetActivity, wifiDevicesSetActivity.remoteMode));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The remote-select row is shown even when parsing failed, because this line runs
                // after the try block.
                getLayoutRemoteSelect(wifiDevicesSetActivity).setVisibility(View.VISIBLE);
                break;
            // Token expired: report it, clear the stored token and userId, commit, then log out.
            case 10000123:

                result = (String) msg.obj;
                handleTokenExpired(wifiDevicesSetActivity, result);
                getPrefsEditor(wifiDevicesSetActivity).putString("token", "");
                getPrefsEditor(wifiDevicesSetActivity).putString("userId", "");
                getPrefsEditor(wifiDevicesSetActivity).commit();
                CommonUtils.logout(wifiDevicesSetActivity);
                break;
            // Only hides the progress dialog.
            case 51:
                wifiDevicesSetActivity.hindProDialog();
                break;
            // Disconnects the connection if one exists, then runs the same delete teardown as case
            // 2: toast, close the activity stack except main, finish.
            case 98:
                Log.e("ssssssssss", "ssssss");
                if (getConnection(wifiDevicesSetActivity) != null) {
                    getConnection(wifiDevicesSetActivity).disconnect();
                }
                showDeleteSuccess(wifiDevicesSetActivity, wifiDevicesSetActivity.getString(R.string.device_set_txt_delete_s));

                ActivityStackManager.getInstance().
                        finishAllExceptMain();

                wifiDevicesSetActivity.finish();
                break;
            // Email alarm push status. optInt gives 0 when the key is missing, which shows the
            // closed label; any non-zero value shows the on label.
            case 110:

                result = (String) msg.obj;


                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    JSONObject jsonObjectEx = jsonObject1.getJSONObject("result");
                    wifiDevicesSetActivity.isEmailPush = jsonObjectEx.optInt("isEmailPush");

                    if (wifiDevicesSetActivity.isEmailPush != null) {
                        if (wifiDevicesSetActivity.isEmailPush == 0) {
                            wifiDevicesSetActivity.tvAlarmEmailStatue.setText(wifiDevicesSetActivity.getResources().getString(R.string.wifi_smart_btn_close));
                        } else {
                            wifiDevicesSetActivity.tvAlarmEmailStatue.setText(wifiDevicesSetActivity.getResources().getString(R.string.gsmlora_on));

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }


        // Runs after every case except the early return in case 14.
        super.handleMessage(msg);
    }
}
