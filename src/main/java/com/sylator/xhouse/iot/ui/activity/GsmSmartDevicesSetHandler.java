/*
 * Applies the results of the device settings screen's background requests to its
 * GsmSmartDevicesSetActivity, choosing the work by the message's what code. Most cases read
 * message.obj as a JSON reply or an error text. They update the activity's fields through its
 * static accessors, switch icons and labels, and show a toast. Other cases open the timer or web
 * verification screen, clear the stored session, or finish the activity stack after a delete. The
 * no-argument Handler constructor binds to the creating thread's Looper, so the handler must be
 * built on the activity's main thread for its view updates to be allowed.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;
import util.NumberUtils;
import app.constants.AppConstants;

/**
 * Each case casts message.obj to the type it expects, a String in every case that reads it.
 */
public final class GsmSmartDevicesSetHandler extends Handler {

    /**
     * Activity whose fields and views every case updates; the handler holds a reference to it for
     * as long as the handler exists.
     */
    final GsmSmartDevicesSetActivity outer;

    public GsmSmartDevicesSetHandler(GsmSmartDevicesSetActivity activity) {
        super();
        outer = activity;
    }

    /**
     * Unknown codes hit default and go straight to super.handleMessage; cases 4 and 15 return
     * early on exceptions and skip it.
     */
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            // Email push status reply: optInt yields 0 when isEmailPush is absent, so a reply
            // without that key shows the closed label, and any nonzero value shows the on label.
            case 110:
                String pushStatusJson = (String) message.obj;
                try {
                    // getJSONObject throws when result is missing or is not an object; the catch
                    // below then leaves the label unchanged.
                    JSONObject result = new JSONObject(pushStatusJson).getJSONObject("result");
                    outer.isEmailPush = result.optInt("isEmailPush");
                    if (outer.isEmailPush != null) {
                        if (outer.isEmailPush.intValue() == 0) {
                            outer.tvAlarmEmailStatue.setText(outer.getResources().getString(R.string.wifi_smart_btn_close));
                        } else {
                            outer.tvAlarmEmailStatue.setText(outer.getResources().getString(R.string.gsmlora_on));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Error text from the PIN query; a null obj shows no toast.
            case 18:
                String pinError = (String) message.obj;
                if (pinError != null) {
                    outer.showToastShort(pinError);
                }
                break;

            // 24-hour mode reply: only a reply that starts with 19 and has at least 12 characters
            // is applied. Any other reply is ignored without the success toast.
            case 30:
                try {
                    String modeJson = (String) message.obj;
                    String modeReply = (new JSONObject(modeJson)).optString("result");
                    // characters 10-12 of the reply hold the 24h mode state
                    if (modeReply != null && modeReply.length() >= 12 && modeReply.startsWith("19")) {
                        // Example: for a reply of the form 19xxxxxxxx01…, indexes 10 and 11 give
                        // 01, which marks the mode open and sets the ble_door_24_modeoff text. Any
                        // other pair marks it closed.
                        String mode24State = modeReply.substring(10, 12);
                        if ("01".equals(mode24State)) {
                            outer.isOpen24Mode = true;
                            GsmSmartDevicesSetActivity.getImg24mode(outer).setImageResource(R.mipmap.open);
                            GsmSmartDevicesSetActivity.getTvUsbMode(outer).setText(outer.getResources().getString(R.string.ble_door_24_modeoff));
                        } else {
                            outer.isOpen24Mode = false;
                            GsmSmartDevicesSetActivity.getImg24mode(outer).setImageResource(R.mipmap.close);
                            GsmSmartDevicesSetActivity.getTvUsbMode(outer).setText(outer.getResources().getString(R.string.ble_door_24_modeon));
                        }
                        outer.showToastLong(outer.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Assistance menu reply: the raw result string is kept in meauVaule and also passed to
            // setAssistenValueNow, which applies it to the screen.
            case 29:
                String assistJson = (String) message.obj;
                try {
                    String assistValue = (new JSONObject(assistJson)).optString("result");
                    outer.meauVaule = assistValue;
                    GsmSmartDevicesSetActivity.setAssistenValueNow(outer, assistValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Delete succeeded: the settings dialog is closed if present. ActivityStackManager
            // then finishes all activities except the main one, and this one finishes too.
            case 2:
                String deleteReply = (String) message.obj;
                outer.showToastShort(outer.getString(R.string.device_set_txt_delete_s));
                if (GsmSmartDevicesSetActivity.getSetDialog(outer) != null) {
                    GsmSmartDevicesSetActivity.getSetDialog(outer).dismiss();
                }
                ActivityStackManager.getInstance().finishAllExceptMain();
                outer.finish();
                break;

            case 31:
                String requestError = (String) message.obj;
                if (requestError != null) {
                    outer.showToastShort(requestError);
                }
                break;

            // Lock toggle confirmed: lock flips between "0" and "1" and the icon follows. Any
            // value other than "0", including null, becomes "0" with the closed icon.
            case 41:
                outer.showToastShort(outer.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                if (TextUtils.equals(outer.lock, "0")) {
                    outer.lock = "1";
                    GsmSmartDevicesSetActivity.getImgLockKey(outer).setImageResource(R.mipmap.open);
                } else {
                    outer.lock = "0";
                    GsmSmartDevicesSetActivity.getImgLockKey(outer).setImageResource(R.mipmap.close);
                }
                break;

            case 42:
                outer.showToastLong(outer.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                break;

            // PIN settings reply: usePinForClosing, pin and usePin are stored from result, then
            // the PIN switch icon reflects usePin. optBoolean gives false for a missing key, so an
            // absent usePin shows closed.
            case 17:
                String pinJson = (String) message.obj;
                try {
                    JSONObject pinResult = new JSONObject(pinJson).getJSONObject("result");
                    GsmSmartDevicesSetActivity.setUsePinForClosing(outer, pinResult.optBoolean("usePinForClosing"));
                    GsmSmartDevicesSetActivity.setPin(outer, pinResult.optString("pin"));
                    GsmSmartDevicesSetActivity.setUsePin(outer, Boolean.valueOf(pinResult.optBoolean("usePin")));
                    if (GsmSmartDevicesSetActivity.getUsePin(outer)) {
                        GsmSmartDevicesSetActivity.getImgPinSet(outer).setImageResource(R.mipmap.open);
                    } else {
                        GsmSmartDevicesSetActivity.getImgPinSet(outer).setImageResource(R.mipmap.close);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Disabling the PIN succeeded: usePin is cleared and the icon set to closed without
            // reading message.obj.
            case 19:
                GsmSmartDevicesSetActivity.setUsePin(outer, Boolean.valueOf(false));
                GsmSmartDevicesSetActivity.getImgPinSet(outer).setImageResource(R.mipmap.close);
                break;

            // Rename failed: a fixed failure toast is shown instead of the text carried in
            // message.obj.
            case 9:
                String modifyError = (String) message.obj;
                outer.showToastShort(outer.getString(R.string.device_set_txt_modify_f));
                break;

            // Rename succeeded: the new alias from getAlertName is copied into the cached device
            // record. Device type PARK keeps its record as it was.
            case 8:
                if (GsmSmartDevicesSetActivity.getSetDialog(outer) != null) {
                    GsmSmartDevicesSetActivity.getSetDialog(outer).dismiss();
                }
                if (!TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(outer), "PARK")) {
                    GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().setDeviceAlias(GsmSmartDevicesSetActivity.getAlertName(outer));
                }
                outer.showToastShort(outer.getString(R.string.rf_device_set_txt_alert_s));
                break;

            // Remain-task query failed: the isGetRemain flag is cleared first, then the error text
            // is shown if present.
            case 5:
                GsmSmartDevicesSetActivity.setIsGetRemain(outer, false);
                String remainError = (String) message.obj;
                if (remainError != null) {
                    outer.showToastShort(remainError);
                }
                break;

            // Remain-task query succeeded: result holds a JSON array that Gson parses with the
            // type token. A non-empty list opens WifiControlRemainsActivity in edit mode with the
            // first task's data; a null or empty list opens it in add mode.
            case 4:
                try {
                    String remainJson = (String) message.obj;
                    String taskListJson = new JSONObject(remainJson).getString("result");
                    new ArrayList();
                    List list = GsmSmartDevicesSetActivity.getGson(outer).fromJson(taskListJson, new WifiDeviceTaskListType2(this).getType());
                    Intent intent = new Intent(outer, WifiControlRemainsActivity.class);
                    if (list != null && list.size() > 0) {
                        intent.putExtra("isAdd", false);
                        // Only the first task is used; any later tasks in the list are not passed
                        // on.
                        TimingVo timingvo = ((WifiDeviceTaskVo) list.get(0)).getContent().getTimingVo();
                        intent.putExtra("timingTime", GsmSmartDevicesSetActivity.getGson(outer).toJson(timingvo));
                        // Appending an empty string turns enableAlarm into its string form for the
                        // extra.
                        intent.putExtra("enableAlarm", (new StringBuilder()).append(((WifiDeviceTaskVo) list.get(0)).getContent().getEnableAlarm()).append("").toString());
                    } else {
                        intent.putExtra("isAdd", true);
                    }
                    intent.putExtra("deviceId", GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getId());
                    intent.putExtra("deviceType", GsmSmartDevicesSetActivity.getDeviceType(outer));
                    intent.putExtra("bleCode", outer.blecode);
                    intent.putExtra("code", outer.code);
                    outer.startActivity(intent);
                    GsmSmartDevicesSetActivity.setIsGetRemain(outer, false);
                } catch (Exception e) {
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), outer.TAG);
                    GsmSmartDevicesSetActivity.setIsGetRemain(outer, false);
                    return;
                }
                break;

            // Keypad binding succeeded: the device properties are scanned for key keypad, and its
            // value becomes kepad and the label text. If several entries match, the last one wins;
            // if none match, the label is left as it was.
            case 25:
                if (GsmSmartDevicesSetActivity.getSetDialog(outer) != null) {
                    GsmSmartDevicesSetActivity.getSetDialog(outer).dismiss();
                }
                if (GsmSmartDevicesSetActivity.getWifiDevice(outer) != null && GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties() != null) {
                    for (int j = 0; j < GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().size(); j++) {
                        if (TextUtils.equals(GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().get(j).key, "keypad")) {
                            outer.kepad = GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().get(j).value;
                            GsmSmartDevicesSetActivity.getTvSetKepad(outer).setText(outer.kepad);
                        }
                    }
                }
                outer.showToastShort(outer.getString(R.string.lora_horn_txt_bind_success));
                break;

            case 6:
                String s28 = (String) message.obj;
                break;

            // Push toggle reply: the text is shown, then curPush flips. A null or 0 value becomes
            // 1 with the open icon, and any other value becomes 0 with the closed icon. Example:
            // curPush 2 becomes 0, icon closed.
            case 7:
                String pushReply = (String) message.obj;
                if (pushReply != null) {
                    outer.showToastShort(pushReply);
                }
                if (GsmSmartDevicesSetActivity.getCurPush(outer) != null && GsmSmartDevicesSetActivity.getCurPush(outer).intValue() != 0) {
                    GsmSmartDevicesSetActivity.setCurPush(outer, Integer.valueOf(0));
                    GsmSmartDevicesSetActivity.getImgNotifySet(outer).setImageResource(R.mipmap.close);
                } else {
                    GsmSmartDevicesSetActivity.setCurPush(outer, Integer.valueOf(1));
                    GsmSmartDevicesSetActivity.getImgNotifySet(outer).setImageResource(R.mipmap.open);
                }
                break;

            // Logout code: the message text is shown, then token and userId are overwritten with
            // empty strings and committed before CommonUtils.logout runs.
            case 10000123:
                String logoutMessage = (String) message.obj;
                outer.showToastShort(logoutMessage);
                GsmSmartDevicesSetActivity.getEditor(outer).putString("token", "");
                GsmSmartDevicesSetActivity.getEditor(outer).putString("userId", "");
                GsmSmartDevicesSetActivity.getEditor(outer).commit();
                CommonUtils.logout(outer);
                break;

            // Card added: adding is set and queued work on the add-card handler tagged with the
            // handle token is removed. The add-card timer is cancelled, so nothing queued for this
            // attempt runs after the success, and then the progress dialog is hidden.
            case 20:
                outer.adding = true;
                GsmSmartDevicesSetActivity.getHandlerAddcard(outer).removeCallbacksAndMessages(GsmSmartDevicesSetActivity.getHandleToken(outer));
                outer.cancelAddCardTimer();
                outer.showToastShort(outer.getResources().getString(R.string.infrared_repeater_txt_add_s));
                outer.hindProDialog();
                break;

            // Card add failed: the progress dialog is hidden and the queued add-card work tagged
            // with the handle token is dropped before the error text is shown.
            case 21:
                String addCardError = (String) message.obj;
                outer.hindProDialog();
                GsmSmartDevicesSetActivity.getHandlerAddcard(outer).removeCallbacksAndMessages(GsmSmartDevicesSetActivity.getHandleToken(outer));
                if (addCardError != null) {
                    outer.showToastShort(addCardError);
                }
                break;

            // Second delete outcome: the controller is disconnected first if one exists, then the
            // same stack teardown as case 2 runs.
            case 98:
                Log.e("ssssssssss", "ssssss");
                if (GsmSmartDevicesSetActivity.getController(outer) != null) {
                    GsmSmartDevicesSetActivity.getController(outer).disconnect();
                }
                outer.showToastShort(outer.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                outer.finish();
                break;

            case 3:
                String s35 = (String) message.obj;
                break;

            // Remote assistance verification: a query is built from a Unix timestamp, a signature
            // of that timestamp, the user id, token, language and device id. It opens in
            // WebViewJsActivity with a title and the device id in the bundle.
            case 0:
                Bundle bundle = new Bundle();
                String languageCode = MultiLanguageUtil.getLanguageCode();
                long timestamp = CryptoUtils.getUnixTime();
                String signature = CryptoUtils.signTimestamp(timestamp);
                // timeStamp and signature must carry the same value, which is why the signature is
                // computed from the timestamp read just above.
                String query = (new StringBuilder()).append("?saasCode=JUJIANG&signature=").append(signature).append("&timeStamp=").append(timestamp).append("&platformCode=").append("sylator").append("&userId=").append(GsmSmartDevicesSetActivity.getUserId(outer)).append("&token=").append(GsmSmartDevicesSetActivity.getToken(outer)).append("&language=").append(languageCode).append("&deviceId=").append(GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getId()).toString();
                bundle.putString("web_title", outer.getString(R.string.remote_assistance_verification));
                bundle.putString("web_url", (new StringBuilder()).append("https://203.0.113.10/xhouse/static/connect_code.html").append(query).toString());
                bundle.putString("deviceId", (new StringBuilder()).append(GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getId()).append("").toString());
                Intent webIntent = new Intent(outer, WebViewJsActivity.class);
                webIntent.putExtras(bundle);
                outer.startActivity(webIntent);
                break;

            // Device info reply: primaryUser is saved to preferences, and result is parsed into a
            // WifiDevice that replaces both the activity's copy and AppConstants.currWifiDevice.
            // One pass over its properties then updates the add-door label, door magnet, limit
            // mode and card rows.
            case 15:
                String deviceInfoJson = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(deviceInfoJson);
                    int primary = jsonObject.getJSONObject("result").getInt("primaryUser");
                    GsmSmartDevicesSetActivity.getEditor(outer).putInt("primaryUser", primary);
                    GsmSmartDevicesSetActivity.getEditor(outer).commit();
                    String resultJson = jsonObject.getString("result");
                    GsmSmartDevicesSetActivity.setWifiDevice(outer, GsmSmartDevicesSetActivity.getGson(outer).fromJson(resultJson, WifiDevice.class));
                    AppConstants.currWifiDevice = GsmSmartDevicesSetActivity.getWifiDevice(outer);
                    if (GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo() != null && GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties() != null) {
                        // Counts isAddDoor entries so the label can fall back to the no-add-door
                        // text when the key never appears.
                        int addDoorCount = 0;
                        for (int pro = 0; pro < GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().size(); pro++) {
                            if (TextUtils.equals(GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().get(pro).key, "isAddDoor")) {
                                addDoorCount++;
                                if (TextUtils.equals(GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().get(pro).value, "1")) {
                                    GsmSmartDevicesSetActivity.getTvIsAdd(outer).setText(outer.getResources().getString(R.string.txt_is_adddoor_ega17));
                                } else {
                                    GsmSmartDevicesSetActivity.getTvIsAdd(outer).setText(outer.getResources().getString(R.string.txt_no_adddoor_ega17));
                                }
                            }

                            if (TextUtils.equals(GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().get(pro).key, "hasDoorMagnet")) {
                                outer.hasDoorMagnet = NumberUtils.getNumber(GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().get(pro).value);

                            }
                            if (TextUtils.equals(GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().get(pro).key, "limitSwitch")) {
                                GsmSmartDevicesSetActivity.setSelectedLimitMode(outer, NumberUtils.getNumber(GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().get(pro).value));

                            }
                            // The card list and add-card rows are made visible only for
                            // WIFI_S6_PRO when primaryUser is 1 and supportRollCode parses to 1.
                            // Otherwise their visibility is not changed here.
                            if (TextUtils.equals(GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().get(pro).key, "supportRollCode") && TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(outer), "WIFI_S6_PRO")) {

                                if (primary == 1 && 1 == (NumberUtils.getNumber(GsmSmartDevicesSetActivity.getWifiDevice(outer).getAliDeviceVo().getProperties().get(pro).value))) {
                                    GsmSmartDevicesSetActivity.getLayoutCardList(outer).setVisibility(View.VISIBLE);
                                    GsmSmartDevicesSetActivity.getLayoutAddcard(outer).setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        if (addDoorCount == 0) {
                            GsmSmartDevicesSetActivity.getTvIsAdd(outer).setText(outer.getResources().getString(R.string.txt_no_adddoor_ega17));
                        }
                    }
                    // Runs even when there are no properties, so the label then reflects the limit
                    // mode the activity already held: 0 picks mode1, any other value picks mode2.
                    if (GsmSmartDevicesSetActivity.getSelectedLimitMode(outer) == 0) {
                        GsmSmartDevicesSetActivity.getTvLimitMode(outer).setText(outer.getResources().getString(R.string.parameters_limit_mode1));

                    } else {
                        GsmSmartDevicesSetActivity.getTvLimitMode(outer).setText(outer.getResources().getString(R.string.parameters_limit_mode2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), outer.TAG);
                    return;
                }
                break;
        }
        // Reached by every path except the early returns in cases 4 and 15.
        super.handleMessage(message);
    }
}
