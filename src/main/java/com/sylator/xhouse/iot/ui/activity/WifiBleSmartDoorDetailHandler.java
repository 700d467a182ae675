/*
 * Dispatches messages posted to the smart door detail screen by their what code and applies each
 * one to the WifiBleSmartDoorDetailActivity it was built with; most payloads are JSON response
 * strings, while code 6 carries a bare hex frame string. Control feedback (code 2 as JSON, code 6
 * frames starting with 3A) is turned into an action label, shown to the user and, when a network
 * is present, uploaded as a control log. Device info (code 0) and property responses (code 4)
 * rebuild the device object, the countdown and the timing task badge. Other codes cover card sync,
 * remote assistance, camera, signal strength, deletion, firmware checks and an expired session.
 * All state lives in the activity's fields and getters, and requests started here report back
 * through the activity's handler, such as deleteWifiDevice with code 98.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.LogUtils2;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handler that reads and writes the activity's public fields and getters directly, so it keeps no
 * state of its own. Every case touches views, so messages must be handled on the UI looper.
 */
public final class WifiBleSmartDoorDetailHandler extends Handler {
    final WifiBleSmartDoorDetailActivity wifiActivity;
    final WifiBleSmartDoorDetailActivity this$0;

    /**
     * The implicit no-argument Handler constructor binds to the Looper of the thread that creates
     * this object. Construct it on the UI thread so that view updates in handleMessage are legal.
     * The constructor stores the same activity instance in both fields.
     */
    public WifiBleSmartDoorDetailHandler(WifiBleSmartDoorDetailActivity wifiActivity) {
        this.wifiActivity = wifiActivity;
        this.this$0 = wifiActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String result;
        switch (msg.what) {
            case 2:
                // The payload is a JSON object whose "result" string holds the device reply in
                // hex. The reply replaces the raw JSON in result, so every later check in this
                // case works on the hex text.
                result = (String) msg.obj;
                try {
                    result = new JSONObject(result).getString("result");
                    // The length of at least 12 guards every substring(10, 12) below. For example,
                    // "3A0102030405" gives characters 10 and 11, which are "05".
                    if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") &&
                            result.length() >= 12) {
                        protocol.BleProtocolHelper.parseStatusCode(result.substring(10, 12));
                        // When that two-character field is FF, the limit status view is shown
                        // along with the control error, and the case returns. No action is logged
                        // or uploaded, and isSignOpen is left as it was.
                        if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "FF")) {
                            wifiActivity.getTvLimitStatus().setVisibility(View.VISIBLE);
                            wifiActivity.showWifibleError(wifiActivity.getResources().getString(R.string.wifible_control_error));
                            return;
                        }
                        wifiActivity.getTvLimitStatus().setVisibility(View.GONE);
                    }
                    String action = "";
                    // The two EGB device types use a different set of labels and messages from the
                    // rest, and they check the scene flag as well as the air flag.
                    if ("WIFIANDBLE_EGB18".equals(wifiActivity.getDeviceType()) ||
                            "WIFIANDBLE_EGB".equals(wifiActivity.getDeviceType())) {
                        if (!TextUtils.isEmpty(result) &&
                                result.toUpperCase().startsWith("3A") &&
                                result.length() >= 12) {
                            // The air and scene flags take priority over the reported status. When
                            // either flag is 1, a toast replaces the action handling and the case
                            // returns before anything is uploaded or reset.
                            if (wifiActivity.lastAirStatus == 1) {
                                wifiActivity.showAirStatusToastB(wifiActivity.getResources().getString(R.string.ble_door_air_status));
                                return;
                            } else if (wifiActivity.lastsenceStatus == 1) {
                                wifiActivity.showSenceStatusToast(wifiActivity.getResources().getString(R.string.ble_door_sence_status1));
                                return;
                            } else {
                                // Only the last of the two status characters is passed to the
                                // parser here. With "...05", parseStatusCode gets "5", which
                                // selects the bleopt_close label.
                                int status1 = protocol.BleProtocolHelper.parseStatusCode(result.substring(11, 12));
                                if (status1 == 1) {
                                    action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_open);
                                } else if (status1 == 2) {
                                    action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                                } else if (status1 == 3 || status1 == 6 || status1 == 0) {
                                    Log.e("peoplestatue", status1 + "");
                                    action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                    if (status1 == 6) {
                                        action = wifiActivity.getResources().getString(R.string.bleopt_stop);
                                    }
                                    if (wifiActivity.flipAnimator != null) {
                                        wifiActivity.flipAnimator.pause();
                                        // Stores how far the paused animation had got, as read
                                        // from getAnimatedFraction, in the activity's
                                        // mCurrentFraction.
                                        wifiActivity.mCurrentFraction = wifiActivity.flipAnimator.getAnimatedFraction();
                                        Log.e("mCurrentFraction", wifiActivity.mCurrentFraction + "");
                                    }
                                } else if (status1 == 4) {
                                    action = wifiActivity.getResources().getString(R.string.bleopt_open);
                                } else if (status1 == 5) {
                                    action = wifiActivity.getResources().getString(R.string.bleopt_close);
                                }
                                // A network type of -1 is treated as offline. In that case the
                                // feedback message is shown with the offline variant and no log is
                                // uploaded.
                                if (NetworkUtil.getNetworkType(wifiActivity) != -1) {
                                    wifiActivity.showEgbControlMsg(wifiActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                    // An all-zero status field ends the case after the message is
                                    // shown. That skips the upload, the "33" check and the
                                    // isSignOpen reset.
                                    if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "00")) {
                                        return;
                                    }
                                    // Uploads the chosen action text for this device, and the
                                    // server's reply is delivered to the activity's handler.
                                    ApiRequests.uploadBluetoothControlLog(wifiActivity, wifiActivity.getHandler(), WifiBleSmartDoorDetailActivity.getUserId(wifiActivity),
                                            wifiActivity.getWifiDevice().aliDeviceVo.getId(),
                                            wifiActivity.getToken(), action, ((BaseActivity) wifiActivity).TAG);
                                } else {
                                    wifiActivity.showCtrlMsgRight(wifiActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(result) &&
                                    result.toUpperCase().startsWith("3A") &&
                                    result.length() >= 12) {
                        if (wifiActivity.lastAirStatus == 1) {
                            wifiActivity.showAirStatusToast(wifiActivity.getResources().getString(R.string.ble_door_air_status));
                            return;
                        } else {
                            // Statuses 1 to 3 pick their label according to isSignOpen, which
                            // selects the one-key wording when set. Statuses 4 to 7 always use
                            // fixed labels.
                            int status1 = protocol.BleProtocolHelper.parseStatusCode(result.substring(11, 12));
                            if (status1 == 1) {
                                if (!wifiActivity.isSignOpen) {
                                    action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_open);
                                } else {
                                    action = wifiActivity.getResources().getString(R.string.device_wifible_door_onekey_open);
                                }
                            } else if (status1 == 2) {
                                if (!wifiActivity.isSignOpen) {
                                    action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                                } else {
                                    action = wifiActivity.getResources().getString(R.string.device_wifible_door_onekey_close);
                                }
                            } else if (status1 == 3 || status1 == 0) {
                                if (!wifiActivity.isSignOpen) {
                                    action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                } else {
                                    action = wifiActivity.getResources().getString(R.string.device_wifible_door_onekey_stop);
                                }
                                // A stop here pauses both the left and the right flip animators,
                                // unlike the EGB branch, which pauses only one and stores no
                                // fraction.
                                if (wifiActivity.flipAnimator != null) {
                                    wifiActivity.flipAnimator.pause();
                                }
                                if (wifiActivity.flipAnimatorRight != null) {
                                    wifiActivity.flipAnimatorRight.pause();
                                }
                            } else if (status1 == 4) {
                                action = wifiActivity.getResources().getString(R.string.bleopt_open);
                            } else if (status1 == 5) {
                                action = wifiActivity.getResources().getString(R.string.bleopt_close);
                            } else if (status1 == 6) {
                                action = wifiActivity.getResources().getString(R.string.bleopt_stop);
                            } else if (status1 == 7) {
                                action = wifiActivity.getResources().getString(R.string.parameters_one_open);
                            }
                            if (NetworkUtil.getNetworkType(wifiActivity) != -1) {
                                wifiActivity.showRemoteControlMsg(wifiActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                // As in the EGB branch, a 00 status shows the message and then
                                // returns without uploading.
                                if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "00")) {
                                    return;
                                }
                                ApiRequests.uploadBluetoothControlLog(wifiActivity, wifiActivity.getHandler(), WifiBleSmartDoorDetailActivity.getUserId(wifiActivity),
                                        wifiActivity.getWifiDevice().aliDeviceVo.getId(),
                                        wifiActivity.getToken(), action, ((BaseActivity) wifiActivity).TAG);
                            } else {
                                wifiActivity.showRemoteCtrlMsgError(wifiActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            }
                        }
                    }
                    Log.e("btn_Name", action);
                    // A reply starting with 33 gets the part message. This check runs after the 3A
                    // handling, so it applies to replies that did not return early.
                    if (!TextUtils.isEmpty(result) && result.startsWith("33")) {
                        wifiActivity.showPartMsg( wifiActivity.getResources().getString(R.string.device_wifible_part));
                    }
                    // Clears the one-key marker so the next reply uses the normal wording unless
                    // isSignOpen is set again.
                    wifiActivity.isSignOpen = false;
                } catch (Exception e) {
                    // Any parse or lookup failure, such as a missing "result" key, is sent with
                    // code 31 to the activity's handler. When that handler is this one, case 31
                    // passes the text to handleSyncError.
                    CommonUtils.sendHandlerMessage(wifiActivity.getHandler(), e.getMessage(), 31);
                    return;
                }
                break;
            case 4:
                try {
                    // The property response is a JSON object with a nested "result" object, which
                    // holds "properties", an optional "timingVo" and an optional "timingTasks".
                    result = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(result).getJSONObject("result");
                    String properties = jsonObject.getString("properties");
                    // Without a properties list there is nothing to apply. The case returns before
                    // timing or countdown state is touched.
                    if (properties == null || "".equals(properties)) {
                        return;
                    }
                    // The type token describes List<PropertyVo>, which lets the activity's JSON
                    // parser build a typed list from the string.
                    Type parametersPropertyVo = new PropertyVoTypeToken(this).getType();
                    List<PropertyVo> tempCommond = wifiActivity.getJsonParser().fromJson(properties, parametersPropertyVo);
                    // The parsed list replaces the device's stored properties before they are
                    // applied to the views at the end of this case.
                    wifiActivity.getWifiDevice().getAliDeviceVo().setProperties(tempCommond);
                    properties = jsonObject.getString("timingVo");
                    if (properties != null && !"".equals(properties)) {
                        TimingVo timingVo = wifiActivity.getJsonParser().fromJson(properties, TimingVo.class);
                        // A non-empty timingVo is parsed and handed to setTimeRemains. A missing
                        // key makes getString throw, and the catch below ends the case.
                        wifiActivity.setTimeRemains(timingVo);
                    }
                    // optString gives an empty string rather than null for a missing key, so this
                    // block runs whenever the JSON parse succeeded. The null check on taskList
                    // covers a parser that returns nothing.
                    String timingTasks = jsonObject.optString("timingTasks");
                    if (timingTasks != null) {
                        Type token = new WifiTaskListTypeToken2(this).getType();
                        List<WifiDeviceTaskVo> taskList = wifiActivity.getJsonParser().fromJson(timingTasks, token);
                        // The count is rebuilt from zero on each response, so repeated responses
                        // do not add up.
                        wifiActivity.setTimingTaskCount(0);
                        if (taskList != null) {
                            for (int i = 0; i < taskList.size(); i++) {

                                int repeatDay = taskList.get(i).getContent().getRepeat();
                                // A repeat of 0 marks a one-shot task. It counts only while the
                                // server time has not passed its endTimingTime; otherwise, or when
                                // no end time is set, it is flagged with isFail = 1.
                                if (repeatDay == 0) {

                                    if (taskList.get(i).getContent().endTimingTime != null) {
                                        // Example: server time 900 and end time 1000 counts the
                                        // task, while server time 900 and end time 800 marks it
                                        // failed. Any task with a non-zero repeat is counted.
                                        if (taskList.get(i).serverCurrentTime > taskList.get(i).getContent().endTimingTime) {
                                            taskList.get(i).isFail = 1;
                                        } else {
                                            taskList.get(i).isFail = 0;
                                            wifiActivity.setTimingTaskCount(wifiActivity.getTimingTaskCount().intValue() + 1);
                                        }
                                    } else {
                                        taskList.get(i).isFail = 1;
                                    }
                                } else {
                                    wifiActivity.setTimingTaskCount(wifiActivity.getTimingTaskCount().intValue() + 1);
                                }
                            }
                        }

                        Log.e("timingTaskCount", wifiActivity.getTimingTaskCount() + "");
                        // The badge shows the number of active tasks and is hidden at zero. For
                        // example, one live one-shot task plus one repeating task shows "2".
                        if (wifiActivity.getTimingTaskCount() != null && wifiActivity.getTimingTaskCount() > 0) {
                            wifiActivity.getTvTimingQuantity().setText(wifiActivity.getTimingTaskCount() + "");
                            wifiActivity.getTvTimingQuantity().setVisibility(View.VISIBLE);
                        } else {
                            wifiActivity.getTvTimingQuantity().setVisibility(View.GONE);
                        }
                    }

                    // The property list is applied only after the timing data is in place, and
                    // then the countdown display is restarted.
                    wifiActivity.applyPropertyList(tempCommond);
                    wifiActivity.restartCountdownOf();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors are logged with the activity's tag, and the case returns without
                    // applying a partial result.
                    LogUtils2.logError(e, new StringBuilder("handleMessage: "), ((BaseActivity) wifiActivity).TAG);
                    return;
                }
                break;
            case 5:
                // Only restarts the countdown display from the activity's current state.
                wifiActivity.restartCountdownOf();
                break;
            case 6:
                // Unlike the other cases, the payload here is a bare hex frame string and is not
                // wrapped in JSON. Its first two characters select the branch.
                result = (String) msg.obj;
                try {
                    if (!TextUtils.isEmpty(wifiActivity.bleId)) {
                        wifiActivity.bleId.replace(" ", "");
                    }
                    // An empty or null frame leaves the switch through break, so
                    // super.handleMessage still runs.
                    if (result == null || "".equals(result)) {
                        break;
                    }

                    // An FF frame asks the server to delete this device, but only when a network
                    // is present. The server reply comes back as code 98, which shows the success
                    // message and closes the screen.
                    if (result.startsWith("FF") || result.startsWith("ff")) { //删除
                        Log.e("删除", "deleteBluetoothDevice");
                        if (NetworkUtil.getNetworkType(wifiActivity) != -1) {
                            ApiRequests.deleteWifiDevice(98, 19, wifiActivity, wifiActivity.getHandler(), WifiBleSmartDoorDetailActivity.getUserId(wifiActivity),
                                    wifiActivity.getWifiDevice().aliDeviceVo.id, wifiActivity.getToken(), ((BaseActivity) wifiActivity).TAG);
                        }
                    } else if (result.startsWith("10") || result.startsWith("10")) {
                        Log.e(((BaseActivity) wifiActivity).TAG, "isSynSend=" + wifiActivity.isSynSend);
                    } else if (result.startsWith("12")) {
                        if (wifiActivity.cardList != null && wifiActivity.cardList.size() > 0) {
                            Log.e("sssss", result.length() + "");
                            if (result.length() >= 14) {

                                // For example, a 14-character frame ending in "0005" passes "0005"
                                // to hexToInt.
                                String data = result.substring(10, 14);
                                Log.e("sssss", CommonUtils.hexToInt(data) + "");
                                if (CommonUtils.hexToInt(data) > 0) {
                                    wifiActivity.sendSyncCommandOf(CommonUtils.hexToInt(data));
                                }
                            }
                        } else {
                            if (result.length() >= 14) {

                                String data = result.substring(10, 14);
                                if (CommonUtils.hexToInt(data) > 0) {
                                    wifiActivity.sendSyncCommandOf(-1);
                                }
                            }
                        }
                    } else if (result.startsWith("13") || result.startsWith("14")) {
                        wifiActivity.onSyncDataReceived();
                        wifiActivity.hindProDialog();
                        if (wifiActivity.getDisconnectDialog() != null && wifiActivity.getDisconnectDialog().isShowing()) {
                            wifiActivity.getDisconnectDialog().dismiss();
                            wifiActivity.getDisconnectDialog().cancel();
                        }
                        if (result.length() >= 14) {
                            wifiActivity.num++;
                            Log.e("发送sycnNum", wifiActivity.num + "");
                            wifiActivity.sendCardCommandOf(wifiActivity.num);

                        }
                    } else if (result.startsWith("0C") || result.startsWith("0c")) {
                        if (result.length() > 12) {
                            Integer.parseInt(result.substring(10, 12), 16);
                        }
                    } else if (result.toLowerCase().startsWith("2f")) {
                        // The whole 2F frame is kept as both the menu value and the current
                        // assistance value.
                        wifiActivity.meauVaule = result;
                        wifiActivity.assistenValueNow = result;
                    } else if (result.startsWith("3a") || result.startsWith("3A")) {

                        // Like case 2, an FF status field shows the limit view plus an error toast
                        // and returns. Any other status hides the limit view.
                        if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {
                            int status = protocol.BleProtocolHelper.parseStatusCode(result.substring(10, 12));
                            if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "FF")) {
                                wifiActivity.getTvLimitStatus().setVisibility(View.VISIBLE);
                                wifiActivity.showToastRelayH(wifiActivity.getResources().getString(R.string.wifible_control_error));
                                return;
                            } else if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "00")) {
                                wifiActivity.getTvLimitStatus().setVisibility(View.GONE);
                            } else {
                                wifiActivity.getTvLimitStatus().setVisibility(View.GONE);
                            }
                        }
                        // Same label choice as case 2 for the EGB types, except that the whole
                        // two-character field is parsed. Here the log is uploaded before the
                        // message is shown, and there is no early return on 00.
                        if ("WIFIANDBLE_EGB18".equals(wifiActivity.getDeviceType()) ||
                                "WIFIANDBLE_EGB".equals(wifiActivity.getDeviceType())) {
                            String action = "";
                            // A frame shorter than 12 characters leaves action empty, and that
                            // empty text is what the upload below sends.
                            if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {

                                int status = protocol.BleProtocolHelper.parseStatusCode(result.substring(10, 12));

                                if (status == 1) {
                                    action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_open);
                                } else if (status == 2) {
                                    action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                                } else if (status == 3 || status == 6 || status == 0) {
                                    action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                    if (status == 6) {
                                        action = wifiActivity.getResources().getString(R.string.device_wifible_door_people_stop);
                                    }
                                    if (wifiActivity.flipAnimator != null) {
                                        wifiActivity.flipAnimator.pause();
                                    }
                                } else if (status == 4) {
                                    action = wifiActivity.getResources().getString(R.string.bleopt_open);

                                } else if (status == 5) {
                                    action = wifiActivity.getResources().getString(R.string.bleopt_close);
                                }
                            }
                            Log.e("btnName", action + NetworkUtil.getNetworkType(wifiActivity));
                            if (NetworkUtil.getNetworkType(wifiActivity) != -1) {
                                ApiRequests.uploadBluetoothControlLog(wifiActivity, wifiActivity.getHandler(), WifiBleSmartDoorDetailActivity.getUserId(wifiActivity),
                                        wifiActivity.getWifiDevice().aliDeviceVo.getId(),
                                        wifiActivity.getToken(), action, ((BaseActivity) wifiActivity).TAG);
                                wifiActivity.showControlMsg(wifiActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            } else {
                                wifiActivity.showControlError(wifiActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            }
                            wifiActivity.isSignOpen = false;
                        } else {
                            // Other device types follow case 2's non-EGB labels, with isSignOpen
                            // choosing the one-key wording for statuses 1 to 3.
                            String action = "";
                            if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {
                                int status = protocol.BleProtocolHelper.parseStatusCode(result.substring(10, 12));
                                if (status == 1) {
                                    Log.e("isSignOpen", wifiActivity.isSignOpen + "device_wifible_door_onekey_open");
                                    if (!wifiActivity.isSignOpen) {
                                        action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_open);
                                    } else {
                                        action = wifiActivity.getResources().getString(R.string.device_wifible_door_onekey_open);
                                    }
                                } else if (status == 2) {
                                    if (!wifiActivity.isSignOpen) {
                                        action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                                    } else {
                                        action = wifiActivity.getResources().getString(R.string.device_wifible_door_onekey_close);
                                    }
                                } else if (status == 3 || status == 0) {
                                    if (!wifiActivity.isSignOpen) {
                                        action = wifiActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                    } else {
                                        action = wifiActivity.getResources().getString(R.string.device_wifible_door_onekey_stop);
                                    }
                                    if (wifiActivity.flipAnimator != null) {
                                        wifiActivity.flipAnimator.pause();
                                    }
                                    if (wifiActivity.flipAnimatorRight != null) {
                                        wifiActivity.flipAnimatorRight.pause();
                                    }
                                } else if (status == 4) {
                                    action = wifiActivity.getResources().getString(R.string.bleopt_open);

                                } else if (status == 5) {
                                    action = wifiActivity.getResources().getString(R.string.bleopt_close);
                                } else if (status == 6) {
                                    action = wifiActivity.getResources().getString(R.string.bleopt_stop);
                                } else if (status == 7) {
                                    action = wifiActivity.getResources().getString(R.string.parameters_one_open);
                                }
                            }
                            Log.e("btnName", action + NetworkUtil.getNetworkType(wifiActivity));
                            if (NetworkUtil.getNetworkType(wifiActivity) != -1) {
                                ApiRequests.uploadBluetoothControlLog(wifiActivity, wifiActivity.getHandler(), WifiBleSmartDoorDetailActivity.getUserId(wifiActivity),
                                        wifiActivity.getWifiDevice().aliDeviceVo.getId(),
                                        wifiActivity.getToken(), action, ((BaseActivity) wifiActivity).TAG);
                                wifiActivity.showControlMsg(wifiActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            } else {
                                wifiActivity.showControlError(wifiActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            }
                            // The one-key marker is cleared after each 3A frame whatever the
                            // network state, so it affects at most one reply.
                            wifiActivity.isSignOpen = false;
                        }

                    } else if (result.startsWith("36")) {
                        // A 36 frame makes the app fetch the remote assistance configuration from
                        // the server, but only when a network is present.
                        if (NetworkUtil.getNetworkType(wifiActivity) != -1) {
                            ApiRequests.syncRemoteAssistanceConfig(wifiActivity, wifiActivity.getHandler(),
                                    WifiBleSmartDoorDetailActivity.getUserId(wifiActivity),
                                    wifiActivity.getWifiDevice().aliDeviceVo.getId(),
                                    wifiActivity.getToken(), ((BaseActivity) wifiActivity).TAG);

                        }
                    } else if (result.startsWith("33")) {
                        wifiActivity.showDeviceToast(wifiActivity.getResources().getString(R.string.device_wifible_part));
                    }
                } catch (Exception e) {
                    // Any failure while handling a frame is logged under a tag built from the
                    // activity's TAG, and a sync failure message is shown.
                    StringBuilder builder = new StringBuilder();
                    String logMessage3 = format.LogFormatter.buildLogMessage(((BaseActivity) wifiActivity).TAG, "error111", builder);
                    Log.e(logMessage3, e.toString());
                    wifiActivity.showSyncFail(wifiActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                    return;
                }
                break;
            case 10000123://token失效
                // The payload is the text shown to the user. The stored token and user id are then
                // blanked, with commit writing them synchronously, before logout.
                result = (String) msg.obj;
                Toast.makeText(wifiActivity, result, Toast.LENGTH_SHORT).show();
                wifiActivity.getEditor().putString("token", "");
                wifiActivity.getEditor().putString("userId", "");
                wifiActivity.getEditor().commit();
                CommonUtils.logout(wifiActivity);
                break;
            case 9:
                result = (String) msg.obj;
                // The server text is compared with two localized strings and the literal code
                // 160002. Any of these means the user is no longer linked to the device, so the
                // top activity is finished.
                if (wifiActivity.getString(R.string.return_txt_user_not_associated).equals(result)
                        || wifiActivity.getString(R.string.rf_return_code_remote_unexit).equals(result)
                        || "160002".equals(result)) {
                    wifiActivity.showUserNotAssociated(wifiActivity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    wifiActivity.showServerError(result);
                }
                break;
            case 16://同步结束
                wifiActivity.showToast(wifiActivity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                // Ending sync clears the assistance flag and hides the assistance indicator set by
                // cases 15, 20 and 23.
                wifiActivity.isSynAssisten = false;
                wifiActivity.getTvSycnAssistance().setVisibility(View.GONE);
                break;
            case 22:
                // Stops the countdown: the remaining time is zeroed, the pending update runnable
                // is removed from the activity's handler, and the text is cleared.
                wifiActivity.setLeftTime(0L);
                wifiActivity.getHandler().removeCallbacks(wifiActivity.getUpdateThread());
                wifiActivity.getTvCountdownTimes().setText("");
                break;
            case 26:
                try {
                    result = (String) msg.obj;
                    // A missing rssi key yields an empty string. Any parse failure is swallowed,
                    // so the icon simply stays as it was.
                    String rssi = new JSONObject(result).getJSONObject("result").optString("rssi");
                    wifiActivity.getTvBluetoothStatus().setText(wifiActivity.getResources().getString(R.string.device_wifible_wifionline));
                    // pick the signal icon by rssi level
                    if (protocol.BleProtocolHelper.parseRssi(rssi) < -88) {
                        wifiActivity.getImgRssId().setImageResource(R.mipmap.wifible_rssid1);
                    } else if (protocol.BleProtocolHelper.parseRssi(rssi) >= -88 && protocol.BleProtocolHelper.parseRssi(rssi) < -77) {
                        wifiActivity.getImgRssId().setImageResource(R.mipmap.wifible_rssid2);
                    } else if (protocol.BleProtocolHelper.parseRssi(rssi) >= -77 && protocol.BleProtocolHelper.parseRssi(rssi) < -55) {
                        wifiActivity.getImgRssId().setImageResource(R.mipmap.wifible_rssid3);
                    } else if (protocol.BleProtocolHelper.parseRssi(rssi) >= -55 && protocol.BleProtocolHelper.parseRssi(rssi) < 0) {
                        wifiActivity.getImgRssId().setImageResource(R.mipmap.wifible_rssid4);
                    }
                } catch (Exception e) {
                }
                break;
            case 12://摄像头信息
                result = (String) msg.obj;
                try {
                    // The camera reply is parsed into CameraInfoVo straight away. The button and
                    // flag change only when the result text is non-empty and not the literal
                    // "null".
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCamera = jsonObject.getString("result");
                    wifiActivity.setCameraInfo(wifiActivity.getJsonParser().fromJson(resultCamera, CameraInfoVo.class));

                    Log.e("cameraJson", resultCamera);
                    if (resultCamera != null && !"".equals(resultCamera) && !"null".equals(resultCamera)) {
                        SharedPreferences sharedPreferences = wifiActivity.getSharedPrefs();
                        String gwellUserId = sharedPreferences.getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }

                        // With a usable camera record, the camera button is shown, isCameraInfo is
                        // set, and toggleCameraOf runs with that state in place.
                        wifiActivity.setCameraInfo(wifiActivity.getJsonParser().fromJson(resultCamera, CameraInfoVo.class));
                        Log.e("cameraInfo..", wifiActivity.getCameraInfo().toString());
                        wifiActivity.getImgBtnCamera().setVisibility(View.VISIBLE);
                        wifiActivity.isCameraInfo = true;
                        wifiActivity.toggleCameraOf();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils2.logError(e, new StringBuilder("handleMessage: "), ((BaseActivity) wifiActivity).TAG);
                    return;
                }
                break;
            case 30: {
                String responseData = (String) msg.obj;
                try {
                    // Like case 6's 12 frames, but the reply arrives as JSON and must also start
                    // with 12 followed by this device's formatted BLE id. A frame for a different
                    // device is ignored.
                    JSONObject responseJson = new JSONObject(responseData);
                    String commandField = responseJson.getString("result");
                    if (commandField.startsWith("12" + protocol.BleProtocolHelper.formatBleId(wifiActivity.bleId))) {
                        if (!(wifiActivity.cardList == null || wifiActivity.cardList.size() <= 0)) {
                            Log.e("sssss", commandField.length() + "");
                            if (commandField.length() >= 14) {
                                String data = commandField.substring(10, 14);
                                Log.e("sssss", CommonUtils.hexToInt(data) + "");
                                if (CommonUtils.hexToInt(data) > 0) {
                                    wifiActivity.sendSyncCommandOf(CommonUtils.hexToInt(data));
                                }
                            }
                        } else if (commandField.length() >= 14 && CommonUtils.hexToInt(commandField.substring(10, 14)) > 0) {
                            wifiActivity.sendSyncCommandOf(-1);
                        }
                    } else if (commandField.startsWith("36") && NetworkUtil.getNetworkType(wifiActivity) != -1) {
                        ApiRequests.syncRemoteAssistanceConfig(wifiActivity, wifiActivity.getHandler(),
                                WifiBleSmartDoorDetailActivity.getUserId(wifiActivity),
                                wifiActivity.getWifiDevice().aliDeviceVo.getId(),
                                wifiActivity.getToken(), ((BaseActivity) wifiActivity).TAG);
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 31:
                result = (String) msg.obj;
                // Receives the error text that other cases send with code 31, including the
                // exception message from case 2.
                wifiActivity.handleSyncError(result);
                break;
            case 18: {
                result = (String) msg.obj;
                Log.e("uodataBodys", result);
                // Passes the server reply and the current device identity, user role and BLE state
                // to the firmware check, which decides on its own whether to offer an update.
                firmware.update.FirmwareUtils.checkWifiBleFirmwareUpdate(wifiActivity, result, wifiActivity.getWifiDevice().getPrimaryUser(), wifiActivity.isShowVer(), WifiBleSmartDoorDetailActivity.getDeviceId(wifiActivity) + "", wifiActivity.getDeviceType(), wifiActivity.hasBleControl, wifiActivity.bleId, wifiActivity.getDeviceNo());
                break;
            }
            case 19:
                result = (String) msg.obj;
                break;
            case 15:
            case 20:
            case 23:
                // remote assistance info
                result = (String) msg.obj;
                try {
                    // A missing or non-object "result" means no assistance is pending. The
                    // indicator is then hidden and the flag cleared.
                    JSONObject jsonObject = new JSONObject(result).optJSONObject("result");
                    if (jsonObject != null) {
                        wifiActivity.getTvSycnAssistance().setVisibility(View.VISIBLE);
                        wifiActivity.isSynAssisten = true;
                        // Engineer name and creation time are stored before the property list is
                        // read. A missing key throws into the empty catch, leaving the indicator
                        // shown.
                        wifiActivity.engineerUser = jsonObject.getString("engineerUser");
                        wifiActivity.engineerCreateTime = jsonObject.getString("createTime");
                        String propertyListJson = jsonObject.getString("propertyList");
                        // An empty property list returns with the indicator already visible but
                        // without calling applyAssistenValue.
                        if (propertyListJson == null || "".equals(propertyListJson)) {
                            return;
                        }
                        Type propertyType = new AssistancePropertyTypeToken(this).getType();
                        List<PropertyVo> propertyList = wifiActivity.getJsonParser().fromJson(propertyListJson, propertyType);
                        // Scans every property, so if menuCode appears more than once, the last
                        // value wins.
                        for (int i = 0; i < propertyList.size(); i++) {
                            if (TextUtils.equals(propertyList.get(i).key, "menuCode")) {
                                wifiActivity.assistenValue = propertyList.get(i).value;
                            }
                        }
                        wifiActivity.applyAssistenValue();
                    } else {
                        wifiActivity.getTvSycnAssistance().setVisibility(View.GONE);
                        wifiActivity.isSynAssisten = false;
                    }
                } catch (Exception e) {
                }
                break;
            case 98:
                Log.e("ssssssssss", "ssssss");
                result = (String) msg.obj;
                // This is the reply to the delete request sent from case 6. Every activity except
                // the main one is finished, and then this screen is finished as well.
                wifiActivity.showDeleteSuccess(wifiActivity.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                wifiActivity.finish();
                break;
            case 0: //基本资料相关
                result = (String) msg.obj;
                try {
                    // The device info reply holds a "result" object. It is read twice: as JSON for
                    // single fields, and again as a whole into WifiDevice.
                    final JSONObject jsonObject = new JSONObject(result);
                    JSONObject resultJson = jsonObject.getJSONObject("result");
                    final int primaryUser = resultJson.getInt("primaryUser");
                    wifiActivity.menuCodeList = resultJson.optString("menuCodeList");
                    // The user's role is saved to preferences before the device object is rebuilt.
                    // A value of 0 triggers the validity checks below.
                    wifiActivity.getEditor().putInt("primaryUser", primaryUser);
                    wifiActivity.getEditor().commit();
                    String jsonStirng2 = jsonObject.getString("result");
                    WifiDevice wifiDevice = wifiActivity.getJsonParser().fromJson(jsonStirng2, WifiDevice.class);
                    wifiActivity.setWifiDevice(wifiDevice);
                    // For a primaryUser of 0, the validity period text is shown. An empty or
                    // "null" start date, or an end date starting with 2099, shows the addcardtime2
                    // text instead of a range.
                    if (primaryUser == 0) {
                        wifiActivity.vlidStartTime = resultJson.optString("validStartTime");
                        wifiActivity.vlidEndTime = resultJson.optString("validEndTime");
                        boolean isUsable = resultJson.optBoolean("isUsable");
                        wifiActivity.getTvValidTime().setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(wifiActivity.vlidStartTime) || TextUtils.equals(wifiActivity.vlidStartTime, "null")) {
                            String strTime = wifiActivity.getResources().getString(R.string.addcardtime2);
                            wifiActivity.getTvValidTime().setText(strTime);
                        } else {
                            String strTime = wifiActivity.getResources().getString(R.string.ble_validity_period) + wifiActivity.vlidStartTime
                                    + "~" + wifiActivity.vlidEndTime;
                            wifiActivity.getTvValidTime().setText(strTime);
                            if (wifiActivity.vlidEndTime.startsWith("2099")) {
                                strTime = wifiActivity.getResources().getString(R.string.addcardtime2);
                                wifiActivity.getTvValidTime().setText(strTime);
                            } else {
                                strTime = wifiActivity.getResources().getString(R.string.ble_validity_period) + wifiActivity.vlidStartTime
                                        + "~" + wifiActivity.vlidEndTime;
                                wifiActivity.getTvValidTime().setText(strTime);
                            }
                            // Both dates are parsed in yyyy-MM-dd form and compared with the
                            // current time in milliseconds.
                            long vlidSTime = util.DateUtils.parseDate(wifiActivity.vlidStartTime, "yyyy-MM-dd");
                            long vlidEendTime = util.DateUtils.parseDate(wifiActivity.vlidEndTime, "yyyy-MM-dd");
                            // Outside the valid period, or when isUsable is false, the access
                            // denied message is shown and the case returns. The rest of the device
                            // setup is skipped.
                            if (System.currentTimeMillis() < vlidSTime || System.currentTimeMillis() > vlidEendTime) {
                                String msg1 = wifiActivity.getResources().getString(R.string.ble_datatimeout);
                                wifiActivity.showAccessDenied(msg1);
                                return;
                            }
                            if (!isUsable) {
                                wifiActivity.showAccessDenied(wifiActivity.getResources().getString(R.string.s6_door_lock_subuser));
                                return;
                            }
                        }
                    }
                    wifiActivity.setDeviceNo(wifiActivity.getWifiDevice().aliDeviceVo.getDeviceNo());
                    wifiActivity.getWifiDevice().setPrimaryUser(primaryUser);

                    // A missing timingTaskCount throws into the catch and stops setup at this
                    // point.
                    wifiActivity.setTimingTaskCount(resultJson.getInt("timingTaskCount"));
                    // The countdown runnable and the status texts are cleared before the countdown
                    // tasks are read, so a previous countdown cannot keep ticking.
                    wifiActivity.getHandler().removeCallbacks(wifiActivity.getUpdateThread());
                    wifiActivity.getTvCountdownTimes().setText("");
                    wifiActivity.getTvStatus().setText("");
                    wifiActivity.getLtvStatus().setText("", TextView.BufferType.NORMAL);
                    wifiActivity.setBarTitle(wifiActivity.getWifiDevice().getAliDeviceVo().getDeviceAlias());
                    if (wifiActivity.getWifiDevice().getWifiCountDownTasks() != null &&
                            wifiActivity.getWifiDevice().getWifiCountDownTasks().size() > 0) {

                        // Each task overwrites leftTime, so the last task sets the countdown. For
                        // example, a difference of 90500 ms becomes 90 seconds through integer
                        // division.
                        for (int k = 0; k < wifiActivity.getWifiDevice().getWifiCountDownTasks().size(); k++) {
                            WifiCountDownTaskVo wifiCountDownTaskVo = wifiActivity.getWifiDevice().getWifiCountDownTasks().get(k);
                            long second = wifiCountDownTaskVo.getTimeDifference();
                            wifiActivity.setLeftTime(second / 1000);
                            String code = wifiCountDownTaskVo.getCode();
                            // Switch_1 sets conuntDownData to 1 and Switch_2 sets it to 0. Other
                            // codes leave the previous value.
                            if (TextUtils.equals(code, "Switch_1")) {
                                wifiActivity.conuntDownData = 1;
                            } else if (TextUtils.equals(code, "Switch_2")) {
                                wifiActivity.conuntDownData = 0;
                            }
                        }

                        // The update runnable is started one second later, and only when at least
                        // one countdown task exists.
                        wifiActivity.getHandler().postDelayed(wifiActivity.getUpdateThread(), 1000);
                    }
                    Log.e("ddd", "ddd" + (wifiActivity.getWifiDevice().getWifiCountDownTasks() == null ? 0 : wifiActivity.getWifiDevice().getWifiCountDownTasks().size()));
                    wifiActivity.getWifiDevice().setPrimaryUser(primaryUser);
                    // The rebuilt device is published in the shared AppConstants field.
                    app.constants.AppConstants.currWifiDevice = wifiActivity.getWifiDevice();
                    wifiActivity.hindProDialog();
                    Log.e("isConnect1111..", wifiActivity.isConnect() + "");
                    // A status that is present and not 1 takes the Bluetooth path. On the first
                    // load it starts the BLE service, registers the receiver and requests
                    // permissions, then hides the signal icon and sets hasBleControl.
                    if (wifiActivity.getWifiDevice().getAliDeviceVo().getStatus() != null && wifiActivity.getWifiDevice().getAliDeviceVo().getStatus() != 1) {

                        Log.e("isFirstaaa..", wifiActivity.isFirst + "");
                        if (wifiActivity.isFirst) {
                            wifiActivity.startBleServiceOf();
                            wifiActivity.registerBleReceiverOf();
                            wifiActivity.applypermission();
                        }
                        wifiActivity.hasBleControl = true;
                        wifiActivity.getImgRssId().setVisibility(View.GONE);
                    } else {
                        wifiActivity.getImgRssId().setVisibility(View.VISIBLE);
                        wifiActivity.getTvBluetoothStatus().setText(wifiActivity.getResources().getString(R.string.device_wifible_wifionline));
                        wifiActivity.getTvBluetoothStatus().setTextColor(wifiActivity.getResources().getColor(R.color.green));
                        wifiActivity.getHandler().postDelayed(new SmartDoorDetailRunnable(this), 700L);
                    }


                    // isShowUpdata is set here and cleared at the primary user check below, so
                    // requestDeviceInfo runs at most once per device info reply.
                    wifiActivity.isShowUpdata = true;
                    wifiActivity.applyPropertyList(wifiActivity.getWifiDevice().getAliDeviceVo().getProperties());
                    // For an online device, a SET_MENU message whose value is "32" followed by the
                    // trimmed bleCode is uploaded. Any failure while building or sending it is
                    // swallowed so that setup continues.
                    if (wifiActivity.getWifiDevice().getAliDeviceVo().getStatus() != null && wifiActivity.getWifiDevice().getAliDeviceVo().getStatus() == 1) // 设备在线
                    {
                        JSONObject tempjsonobject = new JSONObject();
                        try {
                            tempjsonobject.put("type", "SET_MENU");
                            JSONObject tempobj = new JSONObject();
                            tempobj.put("value", "32" + wifiActivity.bleCode.trim());
                            tempjsonobject.put("object", tempobj);
                            wifiActivity.getTvPush().getText().toString();
                            wifiActivity.uploadMenuJsonOf(tempjsonobject);
                        } catch (Exception e) {
                        }

                    }
                    wifiActivity.restartCountdownOf();
                    // Only a primaryUser of 1 requests the device info used for the firmware
                    // check.
                    if (primaryUser == 1) {
                        if (wifiActivity.isShowUpdata) {
                            wifiActivity.isShowUpdata = false;
                            wifiActivity.requestDeviceInfo();
                        }
                    }
                    // When no bleCode is known, it is taken from characters 2 to 9 of the status
                    // property. For example, "3A12345678..." gives "12345678", from which bleId is
                    // then derived.
                    if (TextUtils.isEmpty(wifiActivity.bleCode)) {
                        List<PropertyVo> propertyListCommond = wifiActivity.getWifiDevice().getAliDeviceVo().getProperties();
                        if (propertyListCommond != null && propertyListCommond.size() > 0) {
                            for (int i = 0; i < propertyListCommond.size(); i++) {
                                if (TextUtils.equals(propertyListCommond.get(i).key, "status")) {
                                    if (propertyListCommond.get(i).value != null && propertyListCommond.get(i).value.length() >= 10) {
                                        wifiActivity.bleCode = propertyListCommond.get(i).value.substring(2, 10);
                                        wifiActivity.bleId = protocol.BleProtocolHelper.convertBleId(propertyListCommond.get(i).value.substring(2, 10));
                                        // The derived bleCode is sent to the server as a device
                                        // property so it is stored for the next load, with codes 0
                                        // and 31 passed for the reply.
                                        ArrayList<PropertyVo> list = new ArrayList<>();
                                        PropertyVo propertyVo = new PropertyVo();
                                        propertyVo.key = "bleCode";
                                        propertyVo.value = wifiActivity.bleCode;
                                        propertyVo.name = "bleCode";
                                        list.add(propertyVo);
                                        /*api requests to sync property*/
                                        ApiRequests.updateDeviceProperties(wifiActivity, wifiActivity.getToken(),
                                                WifiBleSmartDoorDetailActivity.getUserId(wifiActivity),
                                                wifiActivity.getWifiDevice().getAliDeviceVo().getId(), list, wifiActivity.getHandler(),
                                                0, 31, ((BaseActivity) wifiActivity).TAG);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the device info setup is logged with the activity's TAG, and
                    // the case returns. Steps after the failure point are not applied.
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) wifiActivity).TAG);
                    return;
                }
                break;
        }
        // Reached only by cases that end with break. Cases that return early skip this call.
        super.handleMessage(msg);
    }
}
