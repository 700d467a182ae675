/*
 * Turns messages posted to a Handler into updates of the Wi-Fi and Bluetooth device detail screen.
 * It handles server JSON replies for device detail, properties and timing tasks, camera binding,
 * assistant sync and signal strength, and also raw Bluetooth reply strings that are recognised by
 * a two-character prefix followed by the device address. Each branch reads or writes state held by
 * WifiBleEGCDetailActivity, through its static accessors or its package-visible fields, so the
 * handler and the screen share one mutable device object, card list, countdown and set of flags.
 * Some branches start further work: they post the countdown runnable, request the next page of
 * cards, send the next sync command, or make ApiRequests calls that are given the activity's main
 * handler. Some of those calls also pass what values this switch handles, such as 26 for
 * getNetInfo and 98 and 19 for deleteWifiDevice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import org.json.JSONObject;
import app.constants.AppConstants;

/**
 * Keeps no state of its own beyond the activity reference. Every lasting effect lands on the
 * activity, its views or its SharedPreferences editor.
 */
public final class WifiBleEGCDetailHandler extends Handler {
    /**
     * Every case reaches views, fields and static accessors of the screen through this reference.
     */
    final WifiBleEGCDetailActivity detailActivity;

    /**
     * The inherited no-argument Handler constructor ties this handler to the Looper of the thread
     * that creates it, so handleMessage runs on that thread. The view updates below rely on that
     * being the UI thread.
     */
    public WifiBleEGCDetailHandler(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        this.detailActivity = wifiBleEGCDetailActivity;
    }

    /**
     * Dispatches on message.what. Most cases expect message.obj to be a String, either JSON text
     * or a raw Bluetooth reply, and cast it without a check. what values not listed fall through
     * to super.handleMessage, which is Handler's empty default. Cases that return early, on errors
     * or on blocking states, skip that final super call and any reset done at the end of their own
     * case.
     */
    @Override
    public final void handleMessage(Message message) {
        // Label sent with a control-log upload. It stays empty when a status code matches none of
        // the mapped values, and the empty string is then what gets uploaded.
        String btnName = "";
        switch (message.what) {
            // Device detail reply: result carries the whole device, primaryUser and
            // timingTaskCount. A missing key or bad JSON throws into the catch and leaves the
            // screen updated only up to the failing step.
            case 0:
                String deviceJson = (String) message.obj;
                try {
                    JSONObject resultObject = new JSONObject(deviceJson).getJSONObject("result");
                    // primaryUser is saved to preferences before the device object is rebuilt.
                    // commit writes synchronously, so the value is stored before the next line
                    // runs.
                    int primaryUser = resultObject.getInt("primaryUser");
                    WifiBleEGCDetailActivity.getSpEditor(this.detailActivity).putInt("primaryUser", primaryUser);
                    WifiBleEGCDetailActivity.getSpEditor(this.detailActivity).commit();
                    // The device is rebuilt by Gson from the same result text. primaryUser is then
                    // set again on the new object so that it matches the value just saved.
                    WifiBleEGCDetailActivity.setWifiDevice(this.detailActivity, WifiBleEGCDetailActivity.getGson(this.detailActivity).fromJson(new JSONObject(deviceJson).getString("result"), WifiDevice.class));
                    WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).setPrimaryUser(primaryUser);
                    // Starts from the server's count. Case 4 later throws this away and recounts
                    // from the task list.
                    WifiBleEGCDetailActivity.setTimingTaskCount(this.detailActivity, resultObject.getInt("timingTaskCount"));
                    // Cancels any pending tick before the runnable may be posted again below.
                    // Without this, a refresh during a running countdown would leave two copies of
                    // the runnable queued on the main handler.
                    WifiBleEGCDetailActivity.getMainHandler(this.detailActivity).removeCallbacks(WifiBleEGCDetailActivity.getCountDownRunnable(this.detailActivity));
                    // Countdown text, tip and device name are cleared, so a device with no
                    // countdown tasks shows nothing left over from the previous refresh.
                    WifiBleEGCDetailActivity.getTvCountDown(this.detailActivity).setText("");
                    WifiBleEGCDetailActivity.getTvCountDownTip(this.detailActivity).setText("");
                    WifiBleEGCDetailActivity.getTvDeviceName(this.detailActivity).setText("", TextView.BufferType.NORMAL);
                    this.detailActivity.setBarTitle(WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getDeviceAlias());
                    // The countdown starts only when the task list is non-null and non-empty.
                    if (WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks() != null && WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks().size() > 0) {
                        // Each task overwrites the countdown time and direction, so with several
                        // tasks the last one in the list decides. Example: tasks [Switch_1 with
                        // 90000, Switch_2 with 30000] end with countdown 30 and conuntDownData 0.
                        for (int i = 0; i < WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks().size(); i++) {
                            WifiCountDownTaskVo countDownTask = (WifiCountDownTaskVo) WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks().get(i);
                            // timeDifference is a boxed Long and the division unboxes it, so a
                            // null value throws and aborts the whole case. Integer division
                            // truncates: 1500 becomes 1.
                            Long timeDifference = countDownTask.getTimeDifference();
                            WifiBleEGCDetailActivity.setCountDownTime(this.detailActivity, timeDifference / 1000);
                            String code = countDownTask.getCode();
                            // Only Switch_1 and Switch_2 change conuntDownData, to 1 and 0. Any
                            // other code keeps the previous value.
                            if (TextUtils.equals(code, "Switch_1")) {
                                this.detailActivity.conuntDownData = 1;
                            } else if (TextUtils.equals(code, "Switch_2")) {
                                this.detailActivity.conuntDownData = 0;
                            }
                        }
                        // Posted once with a one-second delay. Any later ticks are scheduled by
                        // the runnable itself.
                        WifiBleEGCDetailActivity.getMainHandler(this.detailActivity).postDelayed(WifiBleEGCDetailActivity.getCountDownRunnable(this.detailActivity), 1000);
                    }
                    Log.e("ddd", "ddd" + (WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks() == null ? 0 : WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks().size()));
                    WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).setPrimaryUser(primaryUser);
                    // Shares this same device instance with other screens through
                    // AppConstants.
                    AppConstants.currWifiDevice = WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity);
                    // The progress dialog is hidden only on this success path. The catch returns
                    // without hiding it.
                    this.detailActivity.hindProDialog();
                    Log.e("isConnect1111..", "" + WifiBleEGCDetailActivity.isBleConnected(this.detailActivity));
                    // A status that is non-null and not 1 selects the Bluetooth path. A null
                    // status or 1 selects the Wi-Fi path, which shows the online text in green and
                    // asks for network info.
                    if (WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getStatus() != null && WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getStatus().intValue() != 1) {
                        Log.e("isFirstaaa..", "" + this.detailActivity.isFirst);
                        // BLE control, its listener and the permission request are set up only
                        // while isFirst is true. This case does not change isFirst itself.
                        if (this.detailActivity.isFirst) {
                            WifiBleEGCDetailActivity.initBleControl(this.detailActivity);
                            WifiBleEGCDetailActivity.initBleListener(this.detailActivity);
                            this.detailActivity.applypermission();
                        }
                        // hasBleControl is set on every Bluetooth-path refresh, even when isFirst
                        // skipped the setup. Case 18 later passes this flag to the firmware check.
                        this.detailActivity.hasBleControl = true;
                        WifiBleEGCDetailActivity.getRssiImageView(this.detailActivity).setVisibility(View.GONE);
                    } else {
                        WifiBleEGCDetailActivity.getRssiImageView(this.detailActivity).setVisibility(View.VISIBLE);
                        WifiBleEGCDetailActivity.getTvBluetoothStatus(this.detailActivity).setText(this.detailActivity.getResources().getString(R.string.device_wifible_wifionline));
                        WifiBleEGCDetailActivity.getTvBluetoothStatus(this.detailActivity).setTextColor(this.detailActivity.getResources().getColor(R.color.green));
                        // Passes the main handler and 26, the what value whose case below reads
                        // result.rssi and picks the signal icon. The device number is made a
                        // String by concatenation.
                        ApiRequests.getNetInfo(this.detailActivity, WifiBleEGCDetailActivity.getMainHandler(this.detailActivity), WifiBleEGCDetailActivity.getToken(this.detailActivity), WifiBleEGCDetailActivity.getUserId(this.detailActivity), "" + WifiBleEGCDetailActivity.getDeviceNumber(this.detailActivity), 26, 1, this.detailActivity.TAG);
                    }

                    // The flag is set to true just before the check, so the update dialog shows
                    // whenever primaryUser is 1 and this point is reached. The flag is then
                    // cleared inside the if.
                    this.detailActivity.isShowUpdata = true;
                    // Properties are applied before updateDeviceView, so the redraw uses the new
                    // values.
                    this.detailActivity.updateProperties(WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties());
                    WifiBleEGCDetailActivity.updateDeviceView(this.detailActivity);
                    if (primaryUser == 1 && this.detailActivity.isShowUpdata) {
                        this.detailActivity.isShowUpdata = false;
                        WifiBleEGCDetailActivity.showUpdateDialog(this.detailActivity);
                    }
                    // This break sits inside the try, so success leaves the switch and reaches
                    // super.handleMessage. The catch returns instead.
                    break;
                } catch (Exception e) {
                    // The exception is printed and then handed, with a handleMessage prefix and
                    // the TAG, to the helper on the next lines. The return skips
                    // super.handleMessage.
                    e.printStackTrace();
                    String tag = this.detailActivity.TAG;
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), tag);
                    return;
                }
            // Control reply from the server, with the reply string under result. The order of
            // steps matters: first the FF limit check, then the device-type branch that picks a
            // label and may upload a log, then the 33 part notice, and last the isSignOpen reset.
            case 2:
                String controlJson = (String) message.obj;
                try {
                    JSONObject controlObject = new JSONObject(controlJson);
                    String controlResult = controlObject.getString("result");
                    // This guard is repeated below. The reply must be non-empty, start with 3A in
                    // either case, and be at least 12 characters long so that substring(10, 12)
                    // cannot fail. A 3A reply shorter than 12 characters skips the limit check
                    // entirely.
                    if (!TextUtils.isEmpty(controlResult) && controlResult.toUpperCase().startsWith("3A") && controlResult.length() >= 12) {
                        protocol.BleProtocolHelper.parseStatusCode(controlResult.substring(10, 12));
                        // FF in characters 10 and 11 shows the limit label and an error toast,
                        // then returns. No label is logged and isSignOpen stays as it was. Any
                        // other value hides the limit label.
                        if (TextUtils.equals(controlResult.substring(10, 12).toUpperCase(), "FF")) {
                            WifiBleEGCDetailActivity.getTvLimitStatus(this.detailActivity).setVisibility(View.VISIBLE);
                            WifiBleEGCDetailActivity.showControlErrorToast(this.detailActivity, this.detailActivity.getResources().getString(R.string.wifible_control_error));
                            return;
                        }
                        WifiBleEGCDetailActivity.getTvLimitStatus(this.detailActivity).setVisibility(View.GONE);
                    }
                    // Device types other than WIFIANDBLE_EGB18 and WIFIANDBLE_EGB use the first
                    // mapping. Those two types use the second mapping, which also blocks on
                    // lastsenceStatus and maps codes 4 and 5.
                    if (!"WIFIANDBLE_EGB18".equals(WifiBleEGCDetailActivity.getDeviceType(this.detailActivity)) && !"WIFIANDBLE_EGB".equals(WifiBleEGCDetailActivity.getDeviceType(this.detailActivity))) {
                        if (!TextUtils.isEmpty(controlResult) && controlResult.toUpperCase().startsWith("3A") && controlResult.length() >= 12) {
                            WifiBleEGCDetailActivity activity = this.detailActivity;
                            // lastAirStatus 1 blocks the reply: a toast is shown, then the return
                            // comes before any label or upload.
                            if (activity.lastAirStatus == 1) {
                                WifiBleEGCDetailActivity.showAirStatusToast(activity, activity.getResources().getString(R.string.ble_door_air_status));
                                return;
                            }
                            // Only the single character at index 11 is passed to parseStatusCode
                            // here. Case 6 passes both characters, 10 and 11.
                            int statusCode = protocol.BleProtocolHelper.parseStatusCode(controlResult.substring(11, 12));
                            // With isSignOpen true the one-key labels are used; otherwise the
                            // plain open, close and stop labels are used. Codes 3, 6 and 0 all map
                            // to stop.
                            if (statusCode == 1) {
                                btnName = !this.detailActivity.isSignOpen ? this.detailActivity.getResources().getString(R.string.wifi_rolling_door_open) : this.detailActivity.getResources().getString(R.string.device_wifible_door_onekey_open);
                            } else if (statusCode == 2) {
                                btnName = !this.detailActivity.isSignOpen ? this.detailActivity.getResources().getString(R.string.wifi_rolling_door_closed) : this.detailActivity.getResources().getString(R.string.device_wifible_door_onekey_close);
                            } else if (statusCode == 3 || statusCode == 6 || statusCode == 0) {
                                btnName = !this.detailActivity.isSignOpen ? this.detailActivity.getResources().getString(R.string.wifi_rolling_door_stop) : this.detailActivity.getResources().getString(R.string.device_wifible_door_onekey_stop);
                            }

                            // getNetworkType returning -1 is treated as offline: the failure toast
                            // is shown and nothing is uploaded.
                            if (NetworkUtil.getNetworkType(this.detailActivity) != -1) {
                                // The toast is shown before the 00 check. A reply with 00 in
                                // characters 10 and 11 still shows it but uploads no control log.
                                WifiBleEGCDetailActivity.showControlMessageToast(this.detailActivity, this.detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                if (TextUtils.equals(controlResult.substring(10, 12).toUpperCase(), "00")) {
                                    return;
                                }
                                // Uploads the chosen label with the user id, the id of the shared
                                // device's aliDeviceVo and the token.
                                ApiRequests.uploadBluetoothControlLog(this.detailActivity, WifiBleEGCDetailActivity.getMainHandler(this.detailActivity), WifiBleEGCDetailActivity.getUserId(this.detailActivity), WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).aliDeviceVo.getId(), WifiBleEGCDetailActivity.getToken(this.detailActivity), btnName, this.detailActivity.TAG);
                            } else {
                                WifiBleEGCDetailActivity.showControlFailureToast(this.detailActivity, this.detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            }
                        }
                    } else if (!TextUtils.isEmpty(controlResult) && controlResult.toUpperCase().startsWith("3A") && controlResult.length() >= 12) {
                        WifiBleEGCDetailActivity activity = this.detailActivity;
                        if (activity.lastAirStatus == 1) {
                            WifiBleEGCDetailActivity.showAirStatusMessage(activity, activity.getResources().getString(R.string.ble_door_air_status));
                            return;
                        }
                        if (activity.lastsenceStatus == 1) {
                            WifiBleEGCDetailActivity.showSenceStatusMessage(activity, activity.getResources().getString(R.string.ble_door_sence_status1));
                            return;
                        }
                        // Mapping for these two types: 1 open, 2 close, 4 and 5 the bleopt open
                        // and close labels, 3 and 0 stop, and 6 the bleopt stop label. The else
                        // branch first assigns the plain stop label and replaces it only for 6.
                        // Codes outside 0 to 6 leave btnName empty.
                        int statusCode = protocol.BleProtocolHelper.parseStatusCode(controlResult.substring(11, 12));
                        if (statusCode == 1) {
                            btnName = this.detailActivity.getResources().getString(R.string.wifi_rolling_door_open);
                        } else if (statusCode == 2) {
                            btnName = this.detailActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                        } else if (statusCode != 3 && statusCode != 6 && statusCode != 0) {
                            if (statusCode == 4) {
                                btnName = this.detailActivity.getResources().getString(R.string.bleopt_open);
                            } else if (statusCode == 5) {
                                btnName = this.detailActivity.getResources().getString(R.string.bleopt_close);
                            }
                        } else {
                            Log.e("peoplestatue", "" + statusCode);
                            btnName = this.detailActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                            if (statusCode == 6) {
                                btnName = this.detailActivity.getResources().getString(R.string.bleopt_stop);
                            }
                        }

                        // The network rule and the 00 rule are the same as in the other branch:
                        // offline shows the failure message, and 00 shows the message but skips
                        // the upload.
                        if (NetworkUtil.getNetworkType(this.detailActivity) != -1) {
                            WifiBleEGCDetailActivity.showControlMessage(this.detailActivity, this.detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            if (TextUtils.equals(controlResult.substring(10, 12).toUpperCase(), "00")) {
                                return;
                            }
                            ApiRequests.uploadBluetoothControlLog(this.detailActivity, WifiBleEGCDetailActivity.getMainHandler(this.detailActivity), WifiBleEGCDetailActivity.getUserId(this.detailActivity), WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).aliDeviceVo.getId(), WifiBleEGCDetailActivity.getToken(this.detailActivity), btnName, this.detailActivity.TAG);
                        } else {
                            WifiBleEGCDetailActivity.showControlFailure(this.detailActivity, this.detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                        }
                    }

                    Log.e("btn_Name", btnName);
                    // Checked after both device-type branches for every reply that got this far,
                    // whether or not it started with 3A. The test is case-sensitive: only a
                    // leading 33 shows the part notice.
                    if (!TextUtils.isEmpty(controlResult)) {
                        if (controlResult.startsWith("33")) {
                            WifiBleEGCDetailActivity.showPartMessageToast(this.detailActivity, this.detailActivity.getResources().getString(R.string.device_wifible_part));
                        }
                    }

                    // Reset only on this path. Each return above leaves isSignOpen set for the
                    // next reply.
                    this.detailActivity.isSignOpen = false;
                } catch (Exception e) {
                    // Any exception, such as a missing result key or a non-String obj, is
                    // forwarded as text to the main handler with what 31. This handler's case 31
                    // shows such text as an error.
                    CommonUtils.sendHandlerMessage(WifiBleEGCDetailActivity.getMainHandler(detailActivity), e.getMessage(), 31);
                    return;
                }
                break;
            // Properties refresh: result carries properties, timingVo and timingTasks. An empty
            // properties string returns before anything changes, so timing data is not refreshed
            // either.
            case 4:
                try {
                    String propertiesJson = (String) message.obj;
                    JSONObject resultObject = new JSONObject(propertiesJson).getJSONObject("result");
                    String properties = resultObject.getString("properties");
                    if (properties == null || "".equals(properties)) {
                        return;
                    }
                    // Gson builds the list of PropertyVo from the Type that PropertyListTypeToken9
                    // returns. The list replaces the properties of the shared device object.
                    List<PropertyVo> propertyList = (List) WifiBleEGCDetailActivity.getGson(this.detailActivity).fromJson(properties, new PropertyListTypeToken9(this).getType());
                    WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().setProperties(propertyList);
                    // getString throws when timingVo is absent, which sends the case to the catch
                    // after the properties were already stored. An empty string keeps the previous
                    // TimingVo.
                    String timingVoJson = resultObject.getString("timingVo");
                    if (timingVoJson != null && !"".equals(timingVoJson)) {
                        TimingVo timingVo = (TimingVo) WifiBleEGCDetailActivity.getGson(this.detailActivity).fromJson(timingVoJson, TimingVo.class);
                        WifiBleEGCDetailActivity.setTimingVo(this.detailActivity, timingVo);
                    }
                    // optString returns an empty string, not null, when the key is missing, so
                    // this block always runs. Gson turns an empty string into a null list, which
                    // leaves the count at 0 and hides the badge.
                    String timingTasksJson = resultObject.optString("timingTasks");
                    if (timingTasksJson != null) {
                        List<WifiDeviceTaskVo> taskList = (List) WifiBleEGCDetailActivity.getGson(this.detailActivity).fromJson(timingTasksJson, new WifiTaskListTypeToken(this).getType());
                        // The count taken from case 0 is discarded here and rebuilt from the list
                        // below.
                        WifiBleEGCDetailActivity.setTimingTaskCount(this.detailActivity, 0);
                        if (taskList != null) {
                            for (int i = 0; i < taskList.size(); i++) {
                                // Counting rule: a repeating task (repeat not 0) always counts. A
                                // one-shot task counts only when endTimingTime is set and
                                // serverCurrentTime is not past it; otherwise it is marked isFail
                                // 1. Example: one repeating task, one one-shot ending after the
                                // server time and one already ended give a count of 2, with the
                                // ended task marked failed.
                                if (taskList.get(i).getContent().getRepeat() == 0) {
                                    if (taskList.get(i).getContent().endTimingTime != null) {
                                        if (taskList.get(i).serverCurrentTime > taskList.get(i).getContent().endTimingTime) {
                                            taskList.get(i).isFail = 1;
                                        } else {
                                            taskList.get(i).isFail = 0;
                                            WifiBleEGCDetailActivity.getTimingTaskCount(this.detailActivity);
                                            WifiBleEGCDetailActivity.setTimingTaskCount(this.detailActivity, WifiBleEGCDetailActivity.getTimingTaskCount(this.detailActivity).intValue() + 1);
                                        }
                                    } else {
                                        taskList.get(i).isFail = 1;
                                    }
                                } else {
                                    WifiBleEGCDetailActivity.getTimingTaskCount(this.detailActivity);
                                    WifiBleEGCDetailActivity.setTimingTaskCount(this.detailActivity, WifiBleEGCDetailActivity.getTimingTaskCount(this.detailActivity).intValue() + 1);
                                }
                            }
                        }
                        Log.e("timingTaskCount", "" + WifiBleEGCDetailActivity.getTimingTaskCount(this.detailActivity));
                        // The badge shows the number only when the count is above 0; otherwise it
                        // is hidden.
                        if (WifiBleEGCDetailActivity.getTimingTaskCount(this.detailActivity) != null && WifiBleEGCDetailActivity.getTimingTaskCount(this.detailActivity).intValue() > 0) {
                            WifiBleEGCDetailActivity.getTvTimingCount(this.detailActivity).setText("" + WifiBleEGCDetailActivity.getTimingTaskCount(this.detailActivity));
                            WifiBleEGCDetailActivity.getTvTimingCount(this.detailActivity).setVisibility(View.VISIBLE);
                        } else {
                            WifiBleEGCDetailActivity.getTvTimingCount(this.detailActivity).setVisibility(View.GONE);
                        }
                    }

                    // Properties reach the screen only after the timing badge is settled. An
                    // exception earlier in the case skips both this step and the redraw.
                    this.detailActivity.updateProperties(propertyList);
                    WifiBleEGCDetailActivity.updateDeviceView(this.detailActivity);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    String tag = this.detailActivity.TAG;
                    // Errors are logged with a handleMessage prefix and the TAG, and the return
                    // skips super.handleMessage.
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), tag);
                    return;
                }
            case 5:
                // Plain redraw of the device view from the current state, with no parsing.
                WifiBleEGCDetailActivity.updateDeviceView(this.detailActivity);
                break;
            // Raw Bluetooth reply, routed by its first two characters followed by the device
            // address, so each prefix check matches only replies for this device. FF or ff matches
            // without the address. A null or empty reply does nothing.
            case 6:
                String bleReply = (String) message.obj;
                try {
                    String bleAddress;
                    // Spaces are removed from bleId to build the address part of every prefix. An
                    // empty bleId gives an empty address, and the prefixes then match on the two
                    // leading characters alone.
                    if (!TextUtils.isEmpty(this.detailActivity.bleId)) {
                        bleAddress = this.detailActivity.bleId.replace(" ", "");
                    } else {
                        bleAddress = "";
                    }
                    if (bleReply != null && !"".equals(bleReply)) {
                        // Replies starting with "FF" in either case go to the branch that deletes the
                        // device on the server, and only when a network is available.
                        if (!bleReply.startsWith("FF") && !bleReply.startsWith("ff")) {
                            // Replies starting with 10 plus the address only log isSynSend.
                            if (!bleReply.startsWith("10" + bleAddress) && !bleReply.startsWith("10" + bleAddress)) {
                                // 12 reply: characters 10 to 13 carry a card count. With a
                                // non-empty cardList, a positive count is passed to
                                // onCardCountReceived. With a null or empty list, a positive count
                                // passes -1 instead. A count of 0, or a reply shorter than 14
                                // characters, does nothing.
                                if (bleReply.startsWith("12" + bleAddress)) {
                                    List<BleCardListVo> cardList = this.detailActivity.cardList;
                                    if (cardList != null && cardList.size() > 0) {
                                        Log.e("sssss", "" + bleReply.length());
                                        if (bleReply.length() >= 14) {
                                            String countHex = bleReply.substring(10, 14);
                                            Log.e("sssss", "" + CommonUtils.hexToInt(countHex));
                                            if (CommonUtils.hexToInt(countHex) > 0) {
                                                WifiBleEGCDetailActivity.onCardCountReceived(this.detailActivity, CommonUtils.hexToInt(countHex));
                                            }
                                        }
                                    } else if (bleReply.length() >= 14 && CommonUtils.hexToInt(bleReply.substring(10, 14)) > 0) {
                                        WifiBleEGCDetailActivity.onCardCountReceived(this.detailActivity, -1);
                                    }
                                } else if (!bleReply.startsWith("13" + bleAddress) && !bleReply.startsWith("14" + bleAddress)) {
                                    // 0C and 0c replies go to the final else, which reads
                                    // characters 10 and 11 only when the reply is longer than 12
                                    // and changes no screen state.
                                    if (!bleReply.startsWith("0C" + bleAddress) && !bleReply.startsWith("0c" + bleAddress)) {
                                        // The reply and the address are both lower-cased before
                                        // comparing. The reply is kept as both the menu value and
                                        // the current assistant value.
                                        if (bleReply.toLowerCase().startsWith(("2f" + bleAddress).toLowerCase())) {
                                            this.detailActivity.meauVaule = bleReply;
                                            this.detailActivity.assistenValueNow = bleReply;
                                        } else if (bleReply.startsWith("17" + bleAddress)) {
                                            if (bleReply.length() >= 14) {
                                                String countHex = bleReply.substring(10, 14);
                                                int cardCount = CommonUtils.hexToInt(countHex);
                                                Log.e("sssss", "" + CommonUtils.hexToInt(countHex));
                                                if (CommonUtils.hexToInt(countHex) != 0) {
                                                    int nextIndex = cardCount + 1;
                                                    // Records start at index 14 and are 26 characters
                                                    // each; a trailing part shorter than 26 is ignored.
                                                    // A reply of 15 or 16 characters parses no records
                                                    // but still requests the next page. Example: 66
                                                    // characters leave 52 after index 14, which is 2
                                                    // records with card numbers at 6 to 13 and 32 to 39
                                                    // of that part.
                                                    if (bleReply.length() > 16) {
                                                        String cardData = bleReply.substring(14);
                                                        int recordCount = cardData.length() / 26;
                                                        for (int i = 0; i < recordCount; i++) {
                                                            BleCardListVo cardVo = new BleCardListVo();
                                                            int offset = i * 26;
                                                            // Only the eight-character card number comes from
                                                            // the reply. The type and both dates are fixed
                                                            // values set on every parsed card.
                                                            cardVo.setCardNo(cardData.substring(offset + 6, offset + 14));
                                                            cardVo.setCardType("2");
                                                            cardVo.setValidStartTime("2299-12-31");
                                                            cardVo.setValidEndTime("2299-12-31");
                                                            Log.e("卡号", cardVo.getCardNo());
                                                            boolean exists = false;
                                                            // The duplicate check is an exact string match on
                                                            // the card number among cards of the same type, so a
                                                            // number seen again on a later page is not added
                                                            // twice. A card with the same number but the other
                                                            // type is still added.
                                                            for (int j = 0; j < this.detailActivity.cardList.size(); j++) {
                                                                if (TextUtils.equals(this.detailActivity.cardList.get(j).getCardNo(), cardVo.getCardNo()) && this.detailActivity.cardList.get(j).getCardType() != null && this.detailActivity.cardList.get(j).getCardType().equals("2")) {
                                                                    exists = true;
                                                                }
                                                            }
                                                            if (!exists) {
                                                                this.detailActivity.cardList.add(cardVo);
                                                            }
                                                        }
                                                    }
                                                    WifiBleEGCDetailActivity.requestCardList(this.detailActivity, nextIndex, "17");
                                                } else {
                                                    WifiBleEGCDetailActivity.requestCardList(this.detailActivity, 1, "18");
                                                }
                                            }
                                        } else if (bleReply.startsWith("18" + bleAddress)) {
                                            if (bleReply.length() >= 14) {
                                                String countHex = bleReply.substring(10, 14);
                                                int cardCount = CommonUtils.hexToInt(countHex);
                                                Log.e("sssss", "" + CommonUtils.hexToInt(countHex));
                                                if (CommonUtils.hexToInt(countHex) != 0) {
                                                    int nextIndex = cardCount + 1;
                                                    if (bleReply.length() > 16) {
                                                        String cardData = bleReply.substring(14);
                                                        int recordCount = cardData.length() / 26;
                                                        for (int i = 0; i < recordCount; i++) {
                                                            BleCardListVo cardVo = new BleCardListVo();
                                                            int offset = i * 26;
                                                            cardVo.setCardNo(cardData.substring(offset + 6, offset + 14));
                                                            cardVo.setCardType("1");
                                                            cardVo.setValidStartTime("2299-12-31");
                                                            cardVo.setValidEndTime("2299-12-31");
                                                            Log.e("卡号", cardVo.getCardNo());
                                                            boolean exists = false;
                                                            for (int j = 0; j < this.detailActivity.cardList.size(); j++) {
                                                                if (TextUtils.equals(this.detailActivity.cardList.get(j).getCardNo(), cardVo.getCardNo()) && this.detailActivity.cardList.get(j).getCardType() != null && this.detailActivity.cardList.get(j).getCardType().equals("1")) {
                                                                    exists = true;
                                                                }
                                                            }
                                                            if (!exists) {
                                                                this.detailActivity.cardList.add(cardVo);
                                                            }
                                                        }
                                                    }
                                                    WifiBleEGCDetailActivity.requestCardList(this.detailActivity, nextIndex, "18");
                                                } else {
                                                    Log.e("cardList...", this.detailActivity.cardList.toString());
                                                    WifiBleEGCDetailActivity.onCardCountReceived(this.detailActivity, 0);
                                                }
                                            }
                                        } else if (!bleReply.startsWith("3a" + bleAddress) && !bleReply.startsWith("3A" + bleAddress)) {
                                            if (bleReply.startsWith("33" + bleAddress)) {
                                                WifiBleEGCDetailActivity.showPartTip(this.detailActivity, this.detailActivity.getResources().getString(R.string.device_wifible_part));
                                            } else if (bleReply.startsWith("36" + bleAddress) && NetworkUtil.getNetworkType(this.detailActivity) != -1) {
                                                ApiRequests.uploadBleEvent(this.detailActivity, WifiBleEGCDetailActivity.getMainHandler(this.detailActivity), WifiBleEGCDetailActivity.getUserId(this.detailActivity), WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).aliDeviceVo.getId(), WifiBleEGCDetailActivity.getToken(this.detailActivity), this.detailActivity.TAG);
                                            }
                                        } else {
                                            // 3A reply: the same blocking states and the same FF
                                            // limit check as case 2, checked in the same order.
                                            WifiBleEGCDetailActivity activity = this.detailActivity;
                                            if (activity.lastAirStatus == 1) {
                                                WifiBleEGCDetailActivity.showAirStatusTip(activity, activity.getResources().getString(R.string.ble_door_air_status));
                                                return;
                                            }
                                            if (activity.lastsenceStatus == 1) {
                                                WifiBleEGCDetailActivity.showSenceStatusTip(activity, activity.getResources().getString(R.string.ble_door_sence_status1));
                                                return;
                                            }
                                            // The 12-character guard makes substring(10, 12)
                                            // possible. A shorter 3A reply skips both the limit
                                            // check and the label mapping, and its upload carries
                                            // an empty label.
                                            if (!TextUtils.isEmpty(bleReply) && bleReply.toUpperCase().startsWith("3A") && bleReply.length() >= 12) {
                                                protocol.BleProtocolHelper.parseStatusCode(bleReply.substring(10, 12));
                                                if (TextUtils.equals(bleReply.substring(10, 12).toUpperCase(), "FF")) {
                                                    WifiBleEGCDetailActivity.getTvLimitStatus(this.detailActivity).setVisibility(View.VISIBLE);
                                                    WifiBleEGCDetailActivity.showControlErrorTip(this.detailActivity, this.detailActivity.getResources().getString(R.string.wifible_control_error));
                                                    return;
                                                }
                                                WifiBleEGCDetailActivity.getTvLimitStatus(this.detailActivity).setVisibility(View.GONE);
                                            }
                                            // Types other than the two EGB types pass both
                                            // characters 10 and 11 to parseStatusCode here, and
                                            // use the same labels as case 2, chosen by isSignOpen.
                                            if (!"WIFIANDBLE_EGB18".equals(WifiBleEGCDetailActivity.getDeviceType(this.detailActivity)) && !"WIFIANDBLE_EGB".equals(WifiBleEGCDetailActivity.getDeviceType(this.detailActivity))) {
                                                if (!TextUtils.isEmpty(bleReply) && bleReply.toUpperCase().startsWith("3A") && bleReply.length() >= 12) {
                                                    int statusCode = protocol.BleProtocolHelper.parseStatusCode(bleReply.substring(10, 12));
                                                    if (statusCode == 1) {
                                                        Log.e("isSignOpen", this.detailActivity.isSignOpen + "device_wifible_door_onekey_open");
                                                        btnName = !this.detailActivity.isSignOpen ? this.detailActivity.getResources().getString(R.string.wifi_rolling_door_open) : this.detailActivity.getResources().getString(R.string.device_wifible_door_onekey_open);
                                                    } else if (statusCode == 2) {
                                                        btnName = !this.detailActivity.isSignOpen ? this.detailActivity.getResources().getString(R.string.wifi_rolling_door_closed) : this.detailActivity.getResources().getString(R.string.device_wifible_door_onekey_close);
                                                    } else if (statusCode == 3 || statusCode == 6 || statusCode == 0) {
                                                        btnName = !this.detailActivity.isSignOpen ? this.detailActivity.getResources().getString(R.string.wifi_rolling_door_stop) : this.detailActivity.getResources().getString(R.string.device_wifible_door_onekey_stop);
                                                    }
                                                }
                                            } else if (!TextUtils.isEmpty(bleReply) && bleReply.toUpperCase().startsWith("3A") && bleReply.length() >= 12) {
                                                int statusCode = protocol.BleProtocolHelper.parseStatusCode(bleReply.substring(10, 12));
                                                if (statusCode == 1) {
                                                    btnName = this.detailActivity.getResources().getString(R.string.wifi_rolling_door_open);
                                                } else if (statusCode == 2) {
                                                    btnName = this.detailActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                                                } else if (statusCode != 3 && statusCode != 6 && statusCode != 0) {
                                                    if (statusCode == 4) {
                                                        btnName = this.detailActivity.getResources().getString(R.string.bleopt_open);
                                                    } else if (statusCode == 5) {
                                                        btnName = this.detailActivity.getResources().getString(R.string.bleopt_close);
                                                    }
                                                } else {
                                                    btnName = this.detailActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                                    if (statusCode == 6) {
                                                        btnName = this.detailActivity.getResources().getString(R.string.device_wifible_door_people_stop);
                                                    }
                                                }
                                            }
                                            Log.e("btnName", btnName + NetworkUtil.getNetworkType(this.detailActivity));
                                            // Unlike case 2, there is no 00 check here, and the
                                            // upload happens before the toast. Offline shows only
                                            // the failure tip.
                                            if (NetworkUtil.getNetworkType(this.detailActivity) != -1) {
                                                ApiRequests.uploadBluetoothControlLog(this.detailActivity, WifiBleEGCDetailActivity.getMainHandler(this.detailActivity), WifiBleEGCDetailActivity.getUserId(this.detailActivity), WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).aliDeviceVo.getId(), WifiBleEGCDetailActivity.getToken(this.detailActivity), btnName, this.detailActivity.TAG);
                                                WifiBleEGCDetailActivity.showControlMessageTip(this.detailActivity, this.detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                            } else {
                                                WifiBleEGCDetailActivity.showControlFailureTip(this.detailActivity, this.detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                            }
                                            // Reset only after a 3A reply that is fully handled.
                                            // The early returns above keep isSignOpen.
                                            this.detailActivity.isSignOpen = false;
                                        }
                                    } else if (bleReply.length() > 12) {
                                        Integer.parseInt(bleReply.substring(10, 12), 16);
                                    }
                                } else {
                                    // Sync reply: close the progress UI and send the next sync packet
                                    this.detailActivity.onSyncReply();
                                    this.detailActivity.hindProDialog();
                                    // dismiss and then cancel run on the same dialog, and only
                                    // while it is showing.
                                    if (WifiBleEGCDetailActivity.getSyncDialog(this.detailActivity) != null && WifiBleEGCDetailActivity.getSyncDialog(this.detailActivity).isShowing()) {
                                        WifiBleEGCDetailActivity.getSyncDialog(this.detailActivity).dismiss();
                                        WifiBleEGCDetailActivity.getSyncDialog(this.detailActivity).cancel();
                                    }
                                    // A reply of at least 14 characters advances num and sends the
                                    // next sync command with the new value. A shorter reply ends
                                    // the sequence once the dialogs are closed. Example: num 3
                                    // becomes 4, and command 4 is sent.
                                    if (bleReply.length() >= 14) {
                                        this.detailActivity.num++;
                                        Log.e("发送sycnNum", "" + this.detailActivity.num);
                                        WifiBleEGCDetailActivity.sendSyncCommand(this.detailActivity, this.detailActivity.num);
                                    }
                                }
                            } else {
                                Log.e(this.detailActivity.TAG, "isSynSend=" + this.detailActivity.isSynSend);
                            }
                        } else if (NetworkUtil.getNetworkType(this.detailActivity) != -1) {
                            // FF reply with a network: deletes the device on the server. It passes
                            // 98 and 19, the what values this handler treats as delete success and
                            // delete failure.
                            ApiRequests.deleteWifiDevice(98, 19, this.detailActivity, WifiBleEGCDetailActivity.getMainHandler(this.detailActivity), WifiBleEGCDetailActivity.getUserId(this.detailActivity), WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).aliDeviceVo.id, WifiBleEGCDetailActivity.getToken(this.detailActivity), this.detailActivity.TAG);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing a reply logs the TAG joined with error111 and
                    // shows the sync-failure text, then returns.
                    StringBuilder builder = new StringBuilder();
                    Log.e(text.StringBuilderUtils.concatWith(this.detailActivity.TAG, "error111", builder), e.toString());
                    WifiBleEGCDetailActivity.showSyncFailMessage(this.detailActivity, this.detailActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                    return;
                }
                break;
            // Error code or message text from a request. The two localized not-associated texts
            // and the literal 160002 show a notice and close the top activity. Any other text is
            // shown unchanged.
            case 9:
                String returnMessage = (String) message.obj;
                if (this.detailActivity.getString(R.string.return_txt_user_not_associated).equals(returnMessage) || this.detailActivity.getString(R.string.rf_return_code_remote_unexit).equals(returnMessage) || "160002".equals(returnMessage)) {
                    WifiBleEGCDetailActivity.showNotAssociatedMessage(this.detailActivity, this.detailActivity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    WifiBleEGCDetailActivity.showErrorText(this.detailActivity, returnMessage);
                }
                break;
            case 10000123:
                // Session end: the toast shows the given text, and the token and userId are
                // blanked and committed before CommonUtils.logout runs, so the stored credentials
                // are already empty when it starts.
                String logoutMessage = (String) message.obj;
                Toast.makeText(this.detailActivity, logoutMessage, Toast.LENGTH_SHORT).show();
                WifiBleEGCDetailActivity.getSpEditor(this.detailActivity).putString("token", "");
                WifiBleEGCDetailActivity.getSpEditor(this.detailActivity).putString("userId", "");
                WifiBleEGCDetailActivity.getSpEditor(this.detailActivity).commit();
                CommonUtils.logout(this.detailActivity);
                break;
            // Camera binding reply. cameraInfo is set from the parse first; Gson gives null for
            // the text null, which org.json's getString returns for a JSON null. The camera layout
            // is shown only when result is non-empty and not the text null.
            case 12:
                try {
                    String cameraJson = (String) message.obj;
                    String cameraResult = new JSONObject(cameraJson).getString("result");
                    WifiBleEGCDetailActivity.setCameraInfo(this.detailActivity, (CameraInfoVo) WifiBleEGCDetailActivity.getGson(this.detailActivity).fromJson(cameraResult, CameraInfoVo.class));
                    Log.e("cameraJson", cameraResult);
                    if (cameraResult != null && !"".equals(cameraResult) && !"null".equals(cameraResult)) {
                        String gwellUserId = WifiBleEGCDetailActivity.getSp(this.detailActivity).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }
                        WifiBleEGCDetailActivity.setCameraInfo(this.detailActivity, (CameraInfoVo) WifiBleEGCDetailActivity.getGson(this.detailActivity).fromJson(cameraResult, CameraInfoVo.class));
                        Log.e("cameraInfo..", WifiBleEGCDetailActivity.getCameraInfo(this.detailActivity).toString());
                        WifiBleEGCDetailActivity.getCameraLayout(this.detailActivity).setVisibility(View.VISIBLE);
                        // isCameraInfo is set only here, after the layout is shown, and before
                        // showCameraView draws the camera view.
                        this.detailActivity.isCameraInfo = true;
                        WifiBleEGCDetailActivity.showCameraView(this.detailActivity);
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    String tag = this.detailActivity.TAG;
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), tag);
                    return;
                }
            // Assistant sync status, reached from any of three what values. A result object shows
            // the sync view and stores the engineer and creation time; no result hides the view
            // and clears isSynAssisten. An exception is swallowed and leaves whatever was set
            // before it.
            case 15:
            case 20:
            case 23:
                String assistantJson = (String) message.obj;
                try {
                    JSONObject resultObject = new JSONObject(assistantJson).optJSONObject("result");
                    if (resultObject != null) {
                        WifiBleEGCDetailActivity.getAssistantSyncView(this.detailActivity).setVisibility(View.VISIBLE);
                        this.detailActivity.isSynAssisten = true;
                        this.detailActivity.engineerUser = resultObject.getString("engineerUser");
                        this.detailActivity.engineerCreateTime = resultObject.getString("createTime");
                        String propertyListJson = resultObject.getString("propertyList");
                        // An empty propertyList returns after the view is already shown and the
                        // engineer fields are set.
                        if (propertyListJson == null || "".equals(propertyListJson)) {
                            return;
                        }
                        List<PropertyVo> propertyList = (List) WifiBleEGCDetailActivity.getGson(this.detailActivity).fromJson(propertyListJson, new PropertyListTypeToken7(this).getType());
                        // Only the value of the menuCode property is kept, and if several entries
                        // have that key the last one wins. Case 6 stores the device's own 2f reply
                        // in assistenValueNow.
                        int i = 0;
                        while (i < propertyList.size()) {
                            if (TextUtils.equals(propertyList.get(i).key, "menuCode")) {
                                this.detailActivity.assistenValue = propertyList.get(i).value;
                            }
                            i++;
                        }
                    } else {
                        WifiBleEGCDetailActivity.getAssistantSyncView(this.detailActivity).setVisibility(View.GONE);
                        this.detailActivity.isSynAssisten = false;
                    }
                } catch (Exception e) {
                    // an unparsable reply is ignored
                }
                break;
            case 16:
                // Sync finished: shows a notice, clears the flag and hides the assistant view,
                // undoing what cases 15, 20 and 23 set.
                WifiBleEGCDetailActivity.showSyncMessage(this.detailActivity, this.detailActivity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                this.detailActivity.isSynAssisten = false;
                WifiBleEGCDetailActivity.getAssistantSyncView(this.detailActivity).setVisibility(View.GONE);
                break;
            case 18:
                // Firmware check. The reply body goes to FirmwareUtils with primaryUser, read from
                // the device object set in case 0, and with the Bluetooth state, device number,
                // type, hasBleControl, bleId and MAC. Nothing on the screen changes here.
                String syncBody = (String) message.obj;
                Log.e("uodataBodys", syncBody);
                int primaryUserValue = WifiBleEGCDetailActivity.getWifiDevice(this.detailActivity).getPrimaryUser();
                boolean isBleEnabled = WifiBleEGCDetailActivity.isBleEnabled(this.detailActivity);
                firmware.update.FirmwareUtils.checkWifiBleFirmwareUpdate(
                    this.detailActivity,
                    syncBody,
                    primaryUserValue,
                    isBleEnabled,
                    "" + WifiBleEGCDetailActivity.getDeviceNumber(this.detailActivity),
                    WifiBleEGCDetailActivity.getDeviceType(this.detailActivity),
                    this.detailActivity.hasBleControl,
                    this.detailActivity.bleId,
                    WifiBleEGCDetailActivity.getDeviceMac(this.detailActivity)
                );
                break;
            case 19:
                // Delete-failure notice; the reply body is not read.
                String deleteFailJson = (String) message.obj;
                WifiBleEGCDetailActivity.showDeleteFailMessage(this.detailActivity, this.detailActivity.getString(R.string.device_set_txt_delete_f));
                break;
            case 22:
                // Stops the countdown: the time becomes 0, the pending tick is removed and the
                // text is cleared. The tip text set in case 0 is left as it is.
                WifiBleEGCDetailActivity.setCountDownTime(this.detailActivity, 0L);
                WifiBleEGCDetailActivity.getMainHandler(this.detailActivity).removeCallbacks(WifiBleEGCDetailActivity.getCountDownRunnable(this.detailActivity));
                WifiBleEGCDetailActivity.getTvCountDown(this.detailActivity).setText("");
                break;
            case 26:
                // Reads rssi as a string from result and resets the status text to Wi-Fi online.
                // Icon ranges: below -88 icon 1, [-88, -77) icon 2, [-77, -55) icon 3, [-55, 0)
                // icon 4. A value of 0 or above keeps the current icon. Example: -80 selects icon
                // 2. Parse errors are swallowed.
                try {
                    String rssiJson = (String) message.obj;
                    JSONObject rssiObject = new JSONObject(rssiJson);
                    String rssi = rssiObject.getJSONObject("result").optString("rssi");
                    WifiBleEGCDetailActivity.getTvBluetoothStatus(this.detailActivity).setText(this.detailActivity.getResources().getString(R.string.device_wifible_wifionline));
                    if (protocol.BleProtocolHelper.parseRssi(rssi) < -88) {
                        WifiBleEGCDetailActivity.getRssiImageView(this.detailActivity).setImageResource(R.mipmap.wifible_rssid1);
                    } else if (protocol.BleProtocolHelper.parseRssi(rssi) >= -88 && protocol.BleProtocolHelper.parseRssi(rssi) < -77) {
                        WifiBleEGCDetailActivity.getRssiImageView(this.detailActivity).setImageResource(R.mipmap.wifible_rssid2);
                    } else if (protocol.BleProtocolHelper.parseRssi(rssi) >= -77 && protocol.BleProtocolHelper.parseRssi(rssi) < -55) {
                        WifiBleEGCDetailActivity.getRssiImageView(this.detailActivity).setImageResource(R.mipmap.wifible_rssid3);
                    } else if (protocol.BleProtocolHelper.parseRssi(rssi) >= -55 && protocol.BleProtocolHelper.parseRssi(rssi) < 0) {
                        WifiBleEGCDetailActivity.getRssiImageView(this.detailActivity).setImageResource(R.mipmap.wifible_rssid4);
                    }
                } catch (Exception e) {
                    // an unparsable reply is ignored
                }
                break;
            // Card page sent as JSON with the raw reply under result. Paging is the same as for
            // the 17 and 18 replies in case 6, but the address part comes from
            // BleProtocolHelper.encodeAddress(bleId) instead of removing spaces.
            case 30:
                String cardReply = (String) message.obj;
                try {
                    String cardResult = new JSONObject(cardReply).getString("result");
                    if (cardResult.startsWith("17" + protocol.BleProtocolHelper.encodeAddress(detailActivity.bleId))) {
                        if (cardResult.length() >= 14) {
                            String countHex = cardResult.substring(10, 14);
                            int cardCount = CommonUtils.hexToInt(countHex);
                            Log.e("sssss", "" + CommonUtils.hexToInt(countHex));
                            if (CommonUtils.hexToInt(countHex) != 0) {
                                int nextIndex = cardCount + 1;
                                if (cardResult.length() > 16) {
                                    String cardData = cardResult.substring(14);
                                    // each card record takes 26 characters, the card number sits at 6..14
                                    int recordCount = cardData.length() / 26;
                                    for (int i = 0; i < recordCount; i++) {
                                        BleCardListVo cardVo = new BleCardListVo();
                                        int offset = i * 26;
                                        cardVo.setCardNo(cardData.substring(offset + 6, offset + 14));
                                        cardVo.setCardType("2");
                                        cardVo.setValidStartTime("2299-12-31");
                                        cardVo.setValidEndTime("2299-12-31");
                                        Log.e("卡号", cardVo.getCardNo());
                                        boolean exists = false;
                                        for (int j = 0; j < detailActivity.cardList.size(); j++) {
                                            // Card numbers are compared in lower case here, so
                                            // numbers that differ only in letter case count as
                                            // duplicates. Case 6 uses an exact match instead.
                                            if (TextUtils.equals(detailActivity.cardList.get(j).getCardNo().toLowerCase(), cardVo.getCardNo().toLowerCase()) && detailActivity.cardList.get(j).getCardType() != null && detailActivity.cardList.get(j).getCardType().equals("2")) {
                                                exists = true;
                                            }
                                        }
                                        if (!exists) {
                                            Log.e("卡号进来", cardVo.getCardNo());
                                            detailActivity.cardList.add(cardVo);
                                        }
                                    }
                                }
                                Log.e("sssssbbbbbb", "" + nextIndex);
                                // Asks for the page after the given count, keeping the 17 prefix.
                                WifiBleEGCDetailActivity.requestCardList(detailActivity, nextIndex, "17");
                            } else {
                                // 17 pass finished: the 18 pass starts at index 1.
                                WifiBleEGCDetailActivity.requestCardList(detailActivity, 1, "18");
                            }
                        }
                    } else if (cardResult.startsWith("18" + protocol.BleProtocolHelper.encodeAddress(detailActivity.bleId))) {
                        if (cardResult.length() >= 14) {
                            String countHex = cardResult.substring(10, 14);
                            int cardCount = CommonUtils.hexToInt(countHex);
                            Log.e("sssss", "" + CommonUtils.hexToInt(countHex));
                            if (CommonUtils.hexToInt(countHex) != 0) {
                                int nextIndex = cardCount + 1;
                                if (cardResult.length() > 16) {
                                    String cardData = cardResult.substring(14);
                                    int recordCount = cardData.length() / 26;
                                    for (int i = 0; i < recordCount; i++) {
                                        BleCardListVo cardVo = new BleCardListVo();
                                        int offset = i * 26;
                                        cardVo.setCardNo(cardData.substring(offset + 6, offset + 14));
                                        cardVo.setCardType("1");
                                        cardVo.setValidStartTime("2299-12-31");
                                        cardVo.setValidEndTime("2299-12-31");
                                        Log.e("卡号", cardVo.getCardNo());
                                        boolean exists = false;
                                        for (int j = 0; j < detailActivity.cardList.size(); j++) {
                                            if (TextUtils.equals(detailActivity.cardList.get(j).getCardNo().toLowerCase(), cardVo.getCardNo().toLowerCase()) && detailActivity.cardList.get(j).getCardType() != null && detailActivity.cardList.get(j).getCardType().equals("1")) {
                                                exists = true;
                                            }
                                        }
                                        if (!exists) {
                                            Log.e("卡号进来", cardVo.getCardNo());
                                            detailActivity.cardList.add(cardVo);
                                        }
                                    }
                                }
                                WifiBleEGCDetailActivity.requestCardList(detailActivity, nextIndex, "18");
                            } else {
                                Log.e("cardList...", detailActivity.cardList.toString());
                                // The end of the 18 pass reports 1 here, where case 6 reports 0.
                                WifiBleEGCDetailActivity.onCardCountReceived(detailActivity, 1);
                            }
                        }
                    } else if (cardResult.startsWith("12" + protocol.BleProtocolHelper.encodeAddress(detailActivity.bleId))) {
                        List<BleCardListVo> cardList = detailActivity.cardList;
                        if (cardList == null || cardList.size() <= 0) {
                            if (cardResult.length() >= 14 && CommonUtils.hexToInt(cardResult.substring(10, 14)) > 0) {
                                WifiBleEGCDetailActivity.onCardCountReceived(detailActivity, -1);
                            }
                        } else {
                            Log.e("sssss", "" + cardResult.length());
                            if (cardResult.length() >= 14) {
                                String countHex = cardResult.substring(10, 14);
                                Log.e("sssss", "" + CommonUtils.hexToInt(countHex));
                                if (CommonUtils.hexToInt(countHex) > 0) {
                                    WifiBleEGCDetailActivity.onCardCountReceived(detailActivity, CommonUtils.hexToInt(countHex));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // an unparsable reply is ignored
                }
                break;
            case 31:
                // Error text, such as the text case 2's catch forwards with what 31.
                String errorText = (String) message.obj;
                WifiBleEGCDetailActivity.showErrorMessage(detailActivity, errorText);
                break;
            case 98:
                // Delete succeeded: a notice is shown, then every activity except the main one is
                // finished from the stack, and this one is finished explicitly.
                Log.e("ssssssssss", "ssssss");
                String deleteJson = (String) message.obj;
                WifiBleEGCDetailActivity.showDeleteSuccessMessage(this.detailActivity, this.detailActivity.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.detailActivity.finish();
                break;
        }
        // Reached only by cases that break out of the switch; Handler's default implementation
        // does nothing.
        super.handleMessage(message);
    }
}
