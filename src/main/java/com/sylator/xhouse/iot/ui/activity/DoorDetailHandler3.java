/*
 * Turns the door-detail screen's asynchronous results into UI updates and follow-up requests on a
 * New4GSmartDoorDetailActivity, choosing the action by message.what. Most cases cast message.obj
 * to a JSON string, read its "result" member with org.json, and write the parsed values back into
 * the activity through its static accessors or public fields, so the handler and the activity
 * share one set of state. Case 0 loads the device and checks a sub-user's validity window. It then
 * restarts the countdown, derives the BLE code, sends a SET_MENU command and requests hardware
 * info. Case 2 decodes door control replies and uploads a control log. Failures in most cases are
 * caught and either logged, forwarded as code 31 or ignored, and early returns skip the remaining
 * UI steps and the base handler call.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.Animator;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import cn.jiguang.a.LogAndViewSteps;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import util.DateUtils;

/**
 * Holds only the activity reference, and every case changes that activity's fields or calls its
 * static helpers, so messages must be handled on the thread that owns the activity's views.
 */
public final class DoorDetailHandler3 extends Handler {
    /**
     * Target of every update and never reassigned; a queued message keeps this handler, and so the
     * activity, reachable until it is handled.
     */
    final New4GSmartDoorDetailActivity doorActivity;

    public DoorDetailHandler3(New4GSmartDoorDetailActivity activity) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this must
        // run on a thread that has one; the view updates below require that to be the UI thread.
        super();
        this.doorActivity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Starts empty and is set only in case 2; a state digit with no label leaves it empty, and
        // that empty text is what gets logged and uploaded.
        String buttonName = "";
        switch (message.what) {
            case 0: {
                // device detail loaded
                String json = (String) message.obj;
                // One try covers the whole case: a missing key, a null status or any thrown
                // exception lands in the catch, which logs and returns, skipping every later step
                // including hindProDialog.
                try {
                    JSONObject object = new JSONObject(json);
                    JSONObject jsonObject = object.getJSONObject("result");
                    // getInt throws when primaryUser is missing; 0 takes the sub-user path below,
                    // and 1 together with an online status triggers onPrimaryUserOnline at the
                    // end.
                    int primaryUser = jsonObject.getInt("primaryUser");
                    doorActivity.menuCodeList = jsonObject.optString("menuCodeList");
                    // Written to preferences and committed at once, so the value is stored even if
                    // later parsing in this case fails.
                    New4GSmartDoorDetailActivity.getEditor(doorActivity).putInt("primaryUser", primaryUser);
                    New4GSmartDoorDetailActivity.getEditor(doorActivity).commit();
                    String result = object.getString("result");
                    // The whole result object is re-read as text and mapped onto WifiDevice by the
                    // activity's JSON helper; primaryUser is then set explicitly on the mapped
                    // object.
                    New4GSmartDoorDetailActivity.setWifiDevice(doorActivity,
                            (WifiDevice) New4GSmartDoorDetailActivity.getJsonHelper(doorActivity)
                                    .fromJson(result, WifiDevice.class));
                    New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).setPrimaryUser(primaryUser);
                    New4GSmartDoorDetailActivity.setTimingTaskCount(doorActivity, jsonObject.getInt("timingTaskCount"));
                    // Any countdown left from an earlier load is stopped and its text cleared
                    // before the tasks below may start a new one, so two runnables never tick on
                    // the same view.
                    New4GSmartDoorDetailActivity.getHandler(doorActivity)
                            .removeCallbacks(New4GSmartDoorDetailActivity.getCountDownRunnable(doorActivity));
                    New4GSmartDoorDetailActivity.getCountDownTextView(doorActivity).setText("");
                    // Sub-users (primaryUser 0) get a validity label and may be stopped here;
                    // primary users skip this block.
                    if (primaryUser == 0) {
                        doorActivity.vlidStartTime = jsonObject.optString("validStartTime");
                        doorActivity.vlidEndTime = jsonObject.optString("validEndTime");
                        boolean usable = jsonObject.optBoolean("isUsable");
                        doorActivity.tvValidTime.setVisibility(View.VISIBLE);
                        doorActivity.tvValidTime.setText(doorActivity.getResources().getString(R.string.ble_validity_period)
                                + doorActivity.vlidStartTime + "~" + doorActivity.vlidEndTime);
                        // An end date beginning with 2099 replaces the range text with
                        // R.string.addcardtime2; any other end date shows the start~end range.
                        if (doorActivity.vlidEndTime.startsWith("2099")) {
                            doorActivity.tvValidTime.setText(doorActivity.getResources().getString(R.string.addcardtime2));
                        } else {
                            doorActivity.tvValidTime.setText(doorActivity.getResources().getString(R.string.ble_validity_period)
                                    + doorActivity.vlidStartTime + "~" + doorActivity.vlidEndTime);
                        }
                        // Both dates are parsed with the yyyy-MM-dd pattern; if the current time
                        // falls before start or after end, the unavailable dialog is shown and the
                        // handler returns, so the device is not published, no menu command is sent
                        // and this case does not hide the progress dialog.
                        long startTime = DateUtils.parseDate(doorActivity.vlidStartTime, "yyyy-MM-dd");
                        long endTime = DateUtils.parseDate(doorActivity.vlidEndTime, "yyyy-MM-dd");
                        if (System.currentTimeMillis() < startTime || System.currentTimeMillis() > endTime) {
                            doorActivity.showUnavailableDialog(doorActivity.getResources().getString(R.string.ble_datatimeout));
                            return;
                        }
                        // Checked only after the date window, so a sub-user outside the window
                        // sees the time-out message even when isUsable is also false.
                        if (!usable) {
                            doorActivity.showUnavailableDialog(doorActivity.getResources().getString(R.string.s6_door_lock_subuser));
                            return;
                        }
                    }
                    New4GSmartDoorDetailActivity.getMessageView(doorActivity).setText("", TextView.BufferType.NORMAL);
                    doorActivity.setBarTitle(New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getAliDeviceVo().getDeviceAlias());
                    New4GSmartDoorDetailActivity.setDeviceNo(doorActivity,
                            New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getAliDeviceVo().getDeviceNo());
                    // Runs only when the device has at least one countdown task; otherwise the
                    // countdown stays stopped from the reset above.
                    if (New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getWifiCountDownTasks() != null
                            && New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getWifiCountDownTasks().size() > 0) {
                        for (int i = 0; i < New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getWifiCountDownTasks().size(); i++) {
                            // Each task overwrites countDownSeconds and possibly conuntDownData,
                            // so with several tasks the last one wins. Example: timeDifference
                            // 90500 ms gives 90500 / 1000 = 90 seconds, since long division
                            // truncates.
                            WifiCountDownTaskVo vo = (WifiCountDownTaskVo) New4GSmartDoorDetailActivity.getWifiDevice(doorActivity)
                                    .getWifiCountDownTasks().get(i);
                            Long timeDifference = vo.getTimeDifference();
                            New4GSmartDoorDetailActivity.setCountDownSeconds(doorActivity, timeDifference / 1000L);
                            String code = vo.getCode();
                            // Switch_1 sets conuntDownData to 1 and Switch_2 to 0; any other code
                            // leaves the previous value.
                            if (TextUtils.equals(code, "Switch_1")) {
                                doorActivity.conuntDownData = 1;
                            } else if (TextUtils.equals(code, "Switch_2")) {
                                doorActivity.conuntDownData = 0;
                            }
                        }
                        // The runnable is started once, after the loop, with a one-second delay.
                        New4GSmartDoorDetailActivity.getHandler(doorActivity)
                                .postDelayed(New4GSmartDoorDetailActivity.getCountDownRunnable(doorActivity), 1000L);
                    }
                    // The primary-user flag is set again before the device is published to
                    // AppConstants.currWifiDevice.
                    New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).setPrimaryUser(primaryUser);
                    // Published as a shared static so other code can reach the loaded device; it
                    // is the same object the activity holds.
                    AppConstants.currWifiDevice = New4GSmartDoorDetailActivity.getWifiDevice(doorActivity);
                    // Scans every property for key bleCode; if several match, the last one sets
                    // bleCode and bleId. If none match, bleCode keeps the value it had before this
                    // message.
                    for (int i = 0; i < New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getAliDeviceVo().getProperties().size(); i++) {
                        if (((PropertyVo) New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getAliDeviceVo().getProperties()
                                .get(i)).key.equals("bleCode")) {
                            doorActivity.bleCode = ((PropertyVo) New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getAliDeviceVo()
                                    .getProperties().get(i)).value;
                            // An empty bleCode is replaced with the fixed value FFFFFFFF before
                            // bleId is derived, so toBleId always receives a non-empty string
                            // here.
                            if (TextUtils.isEmpty(doorActivity.bleCode)) {
                                doorActivity.bleCode = "FFFFFFFF";
                            }
                            doorActivity.bleId = BleProtocolHelper.toBleId(doorActivity.bleCode);
                        }
                    }
                    // Builds {"type":"SET_MENU","object":{"value":"32"+bleCode}}; for example a
                    // stored code " 1A2B3C4D " gives value "321A2B3C4D", since trim drops the
                    // surrounding spaces. Nothing is sent when bleCode is empty.
                    JSONObject menuCommand = new JSONObject();
                    try {
                        if (!TextUtils.isEmpty(doorActivity.bleCode)) {
                            menuCommand.put("type", "SET_MENU");
                            JSONObject menuValue = new JSONObject();
                            menuValue.put("value", "32" + doorActivity.bleCode.trim());
                            menuCommand.put("object", menuValue);
                            New4GSmartDoorDetailActivity.getInputView(doorActivity).getText().toString();
                            doorActivity.sendMenuCommand(menuCommand);
                        }
                    } catch (JSONException e) {
                        // Rethrown unchecked; the outer catch still receives it, so a JSON failure
                        // here also ends the rest of case 0.
                        throw new RuntimeException(e);
                    }
                    // The 2 s BleCodeMenuRunnable is posted on a new Handler bound to the looper of
                    // the thread running this handler.
                    new Handler().postDelayed(new BleCodeMenuRunnable(this), 2000L);
                    // A status other than 1 switches the header to the offline look: lowest signal
                    // icon, offline text and hidden network-type label. The online look is set in
                    // case 10.
                    if (New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getAliDeviceVo().getStatus().intValue() != 1) {
                        New4GSmartDoorDetailActivity.getSignalView(doorActivity).setVisibility(View.VISIBLE);
                        New4GSmartDoorDetailActivity.getSignalView(doorActivity).setImageResource(R.mipmap.ic_rssi0);
                        New4GSmartDoorDetailActivity.getStatusView(doorActivity).setText(doorActivity.getString(R.string.txt_device_status_off));
                        doorActivity.tvNetType.setVisibility(View.GONE);
                    }
                    // Reached only when none of the earlier returns or exceptions happened.
                    doorActivity.hindProDialog();
                    // Properties are pushed to the activity before refreshView so the redraw uses
                    // the values just loaded.
                    New4GSmartDoorDetailActivity.refreshProperties(doorActivity,
                            New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getAliDeviceVo().getProperties());
                    New4GSmartDoorDetailActivity.refreshView(doorActivity);
                    String token = New4GSmartDoorDetailActivity.getToken(doorActivity);
                    Long userId = New4GSmartDoorDetailActivity.getUserId(doorActivity);
                    Long deviceId = New4GSmartDoorDetailActivity.getDeviceId(doorActivity);
                    // Requests hardware info with the activity's handler as the target for the
                    // reply, passing the user, device and token read from the activity.
                    ApiRequests.getHardwareInfo(doorActivity, New4GSmartDoorDetailActivity.getHandler(doorActivity), userId, deviceId,
                            token, ((BaseActivity) doorActivity).TAG);
                    // Runs only for a primary user of an online device; status is read again from
                    // the same AliDeviceVo.
                    if (primaryUser == 1 && New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getAliDeviceVo().getStatus().intValue() == 1) {
                        New4GSmartDoorDetailActivity.onPrimaryUserOnline(doorActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Logs the failure with the activity's tag; the return skips the base handler
                    // call.
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) doorActivity).TAG);
                    return;
                }
                break;
            }
            // Decodes a door control reply. A reply starting with 3A and at least 12 characters
            // long carries a two-hex-digit code at positions 10-11, and its second digit, at
            // position 11, is the state.
            case 2: {
                // door control result
                String json = (String) message.obj;
                try {
                    String result = new JSONObject(json).getString("result");
                    // The prefix test ignores case; the length check guards every substring(10,
                    // 12) and substring(11, 12) call made for 3A replies in this case.
                    if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A")
                            && result.length() >= 12) {
                        BleProtocolHelper.parseHex(result.substring(10, 12));
                        // FF in positions 10-11 shows the control error and returns, leaving
                        // isSignOpen unchanged and uploading no log.
                        if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "FF")) {
                            New4GSmartDoorDetailActivity.getControlErrorView(doorActivity).setVisibility(View.VISIBLE);
                            New4GSmartDoorDetailActivity.showControlError(doorActivity,
                                    doorActivity.getResources().getString(R.string.wifible_control_error));
                            return;
                        }
                        New4GSmartDoorDetailActivity.getControlErrorView(doorActivity).setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("55")) {
                        Log.e("str55", result);
                        doorActivity.str55 = result.substring(12);
                    }
                    // CAT1_PGB devices check air status and then scene status before decoding;
                    // other device types check only air status and choose one-key labels when
                    // isSignOpen is set.
                    if ("CAT1_PGB".equals(New4GSmartDoorDetailActivity.getDeviceType(doorActivity))) {
                        if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A")
                                && result.length() >= 12) {
                            if (doorActivity.lastAirStatus == 1) {
                                New4GSmartDoorDetailActivity.showAirStatus(doorActivity,
                                        doorActivity.getResources().getString(R.string.ble_door_air_status));
                                return;
                            }
                            if (doorActivity.lastsenceStatus == 1) {
                                New4GSmartDoorDetailActivity.showSceneStatus(doorActivity,
                                        doorActivity.getResources().getString(R.string.ble_door_sence_status1));
                                return;
                            }
                            // Only the single hex digit at index 11 is parsed. Example: positions
                            // 10-11 "05" give state 5, labelled bleopt_close; "06" gives state 6,
                            // labelled bleopt_stop, and also pauses the animator.
                            int state = BleProtocolHelper.parseHex(result.substring(11, 12));
                            if (state == 1) {
                                buttonName = doorActivity.getResources().getString(R.string.wifi_rolling_door_open);
                            } else if (state == 2) {
                                buttonName = doorActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                            } else if (state != 3 && state != 6 && state != 0) {
                                if (state == 4) {
                                    buttonName = doorActivity.getResources().getString(R.string.bleopt_open);
                                } else if (state == 5) {
                                    buttonName = doorActivity.getResources().getString(R.string.bleopt_close);
                                }
                            } else {
                                Log.e("peoplestatue", "" + state);
                                buttonName = doorActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                if (state == 6) {
                                    buttonName = doorActivity.getResources().getString(R.string.bleopt_stop);
                                }
                                // Stop states pause the flip animation if it exists and save its
                                // current fraction in mCurrentFraction.
                                Animator flipAnimator = doorActivity.flipAnimator;
                                if (flipAnimator != null) {
                                    flipAnimator.pause();
                                    doorActivity.mCurrentFraction = doorActivity.flipAnimator.getAnimatedFraction();
                                    Log.e("mCurrentFraction", "" + doorActivity.mCurrentFraction);
                                }
                            }
                            // getNetworkType returning -1 takes the offline message path, which
                            // uploads nothing.
                            if (NetworkUtil.getNetworkType(doorActivity) != -1) {
                                New4GSmartDoorDetailActivity.showPgbControlSent(doorActivity,
                                        doorActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                // "00" in positions 10-11 shows the sent message but skips the
                                // upload; since position 11 is then 0, this is a stop reply.
                                if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "00")) {
                                    return;
                                }
                                Long userId = New4GSmartDoorDetailActivity.getUserId(doorActivity);
                                String token = New4GSmartDoorDetailActivity.getToken(doorActivity);
                                Long id = New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).aliDeviceVo.getId();
                                // The log entry carries buttonName as derived above, which is
                                // empty for states with no label.
                                ApiRequests.uploadBluetoothControlLog(doorActivity,
                                        New4GSmartDoorDetailActivity.getHandler(doorActivity), userId, id, token, buttonName,
                                        ((BaseActivity) doorActivity).TAG);
                            } else {
                                New4GSmartDoorDetailActivity.showPgbControlSentOffline(doorActivity,
                                        doorActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            }
                        }
                    } else if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A")
                            && result.length() >= 12) {
                        // Non-CAT1_PGB replies stop here while air status is 1, showing the
                        // warning variant instead of decoding.
                        if (doorActivity.lastAirStatus == 1) {
                            New4GSmartDoorDetailActivity.showAirStatusWarning(doorActivity,
                                    doorActivity.getResources().getString(R.string.ble_door_air_status));
                            return;
                        }
                        int state = BleProtocolHelper.parseHex(result.substring(11, 12));
                        if (state == 1) {
                            if (!doorActivity.isSignOpen) {
                                buttonName = doorActivity.getResources().getString(R.string.wifi_rolling_door_open);
                            } else {
                                buttonName = doorActivity.getResources().getString(R.string.device_wifible_door_onekey_open);
                            }
                        } else if (state == 2) {
                            if (!doorActivity.isSignOpen) {
                                buttonName = doorActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                            } else {
                                buttonName = doorActivity.getResources().getString(R.string.device_wifible_door_onekey_close);
                            }
                        } else if (state == 3 || state == 6 || state == 0) {
                            // Stop states pause both the left and right animators; unlike the
                            // CAT1_PGB branch, no fraction is saved.
                            buttonName = !doorActivity.isSignOpen
                                    ? doorActivity.getResources().getString(R.string.wifi_rolling_door_stop)
                                    : doorActivity.getResources().getString(R.string.device_wifible_door_onekey_stop);
                            Animator flipAnimator = doorActivity.flipAnimator;
                            if (flipAnimator != null) {
                                flipAnimator.pause();
                            }
                            Animator flipAnimatorRight = doorActivity.flipAnimatorRight;
                            if (flipAnimatorRight != null) {
                                flipAnimatorRight.pause();
                            }
                        }
                        // Same online and offline split as the CAT1_PGB branch, using the non-PGB
                        // message helpers.
                        if (NetworkUtil.getNetworkType(doorActivity) != -1) {
                            New4GSmartDoorDetailActivity.showControlSent(doorActivity,
                                    doorActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "00")) {
                                return;
                            }
                            Long userId = New4GSmartDoorDetailActivity.getUserId(doorActivity);
                            String token = New4GSmartDoorDetailActivity.getToken(doorActivity);
                            Long id = New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).aliDeviceVo.getId();
                            ApiRequests.uploadBluetoothControlLog(doorActivity,
                                    New4GSmartDoorDetailActivity.getHandler(doorActivity), userId, id, token, buttonName,
                                    ((BaseActivity) doorActivity).TAG);
                        } else {
                            New4GSmartDoorDetailActivity.showControlSentOffline(doorActivity,
                                    doorActivity.getString(R.string.rf_remote_txt_control_msg_s));
                        }
                    }
                    // Logged for every reply that reaches here, including replies that set no
                    // label.
                    Log.e("btn_Name", buttonName);
                    // Checked apart from the 3A and 55 branches; a reply starting with 33 also
                    // shows the partial message.
                    if (!TextUtils.isEmpty(result) && result.startsWith("33")) {
                        New4GSmartDoorDetailActivity.showPartMessage(doorActivity,
                                doorActivity.getResources().getString(R.string.device_wifible_part));
                    }
                } catch (Exception e) {
                    // Any failure, including substring range errors, is forwarded as what 31 with
                    // the exception text, the code that this handler's case 31 shows through
                    // showErrorMessage.
                    CommonUtils.sendHandlerMessage(New4GSmartDoorDetailActivity.getHandler(doorActivity), e.getMessage(), 31);
                    return;
                }
                // Reset only after a reply is fully handled; every return above keeps the current
                // isSignOpen for the next reply.
                doorActivity.isSignOpen = false;
                break;
            }
            // Camera details are stored on the activity and decide whether the camera layout is
            // shown.
            case 12: {
                // camera info
                try {
                    String json = (String) message.obj;
                    // getString throws when result is missing; org.json returns a JSON null as the
                    // text "null", which the check below treats as no camera.
                    String result = new JSONObject(json).getString("result");
                    New4GSmartDoorDetailActivity.setCameraInfo(doorActivity,
                            (CameraInfoVo) New4GSmartDoorDetailActivity.getJsonHelper(doorActivity)
                                    .fromJson(result, CameraInfoVo.class));
                    Log.e("cameraJson", result);
                    // A non-empty result shows the camera layout, sets isCameraInfo and loads the
                    // camera; otherwise the layout is hidden and isCameraInfo is left as it was.
                    if (result != null && !"".equals(result) && !"null".equals(result)) {
                        String gwellUserId = New4GSmartDoorDetailActivity.getPreferences(doorActivity).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }
                        New4GSmartDoorDetailActivity.setCameraInfo(doorActivity,
                                (CameraInfoVo) New4GSmartDoorDetailActivity.getJsonHelper(doorActivity)
                                        .fromJson(result, CameraInfoVo.class));
                        Log.e("cameraInfo..", New4GSmartDoorDetailActivity.getCameraInfo(doorActivity).toString());
                        New4GSmartDoorDetailActivity.getCameraLayout(doorActivity).setVisibility(View.VISIBLE);
                        doorActivity.isCameraInfo = true;
                        New4GSmartDoorDetailActivity.loadCamera(doorActivity);
                    } else {
                        New4GSmartDoorDetailActivity.getCameraLayout(doorActivity).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) doorActivity).TAG);
                    return;
                }
                break;
            }
            case 98: {
                // device deleted
                Log.e("ssssssssss", "ssssss");
                String text = (String) message.obj;
                // The success text is shown before finishAllActivity closes the stacked activities
                // and finish ends this one.
                New4GSmartDoorDetailActivity.showDeleteSuccess(doorActivity,
                        doorActivity.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAllActivity();
                doorActivity.finish();
                break;
            }
            case 10000123: {
                // login expired
                String text = (String) message.obj;
                // The message text appears as a short toast; token and userId are then blanked and
                // committed in one call before logout.
                Toast.makeText(doorActivity, text, Toast.LENGTH_SHORT).show();
                New4GSmartDoorDetailActivity.getEditor(doorActivity).putString("token", "");
                New4GSmartDoorDetailActivity.getEditor(doorActivity).putString("userId", "");
                New4GSmartDoorDetailActivity.getEditor(doorActivity).commit();
                CommonUtils.logout(doorActivity);
                break;
            }
            // Replaces the device's properties and rebuilds the timing task badge from the result
            // object.
            case 4: {
                // properties and timing tasks
                try {
                    String json = (String) message.obj;
                    JSONObject jsonObject = new JSONObject(json).getJSONObject("result");
                    String properties = jsonObject.getString("properties");
                    // An empty properties text returns at once, so timing tasks, the badge and the
                    // refresh are all skipped.
                    if (properties == null || "".equals(properties)) {
                        return;
                    }
                    // The PropertyListType2 type token lets the JSON helper build a typed list of
                    // property objects; the list replaces the device's properties before the
                    // refresh below uses it.
                    List list = (List) New4GSmartDoorDetailActivity.getJsonHelper(doorActivity)
                            .fromJson(properties, new PropertyListType2(this).getType());
                    New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getAliDeviceVo().setProperties(list);
                    // getString throws if timingVo is missing, which ends the case in the catch
                    // before timing tasks are read.
                    String timingVo = jsonObject.getString("timingVo");
                    if (timingVo != null && !"".equals(timingVo)) {
                        New4GSmartDoorDetailActivity.setTimingVo(doorActivity,
                                (TimingVo) New4GSmartDoorDetailActivity.getJsonHelper(doorActivity)
                                        .fromJson(timingVo, TimingVo.class));
                    }
                    String timingTasks = jsonObject.optString("timingTasks");
                    if (timingTasks != null) {
                        List taskList = (List) New4GSmartDoorDetailActivity.getJsonHelper(doorActivity)
                                .fromJson(timingTasks, new TimingTaskListType(this).getType());
                        // The count restarts at zero and is rebuilt: tasks with repeat other than
                        // 0 always count, while one-off tasks count only if they have an end time
                        // not yet passed by serverCurrentTime and otherwise get isFail 1.
                        New4GSmartDoorDetailActivity.setTimingTaskCount(doorActivity, 0);
                        if (taskList != null) {
                            for (int i = 0; i < taskList.size(); i++) {
                                // Example: tasks [repeating, one-off ended before server time,
                                // one-off ending later] give a count of 2, with the second marked
                                // isFail 1 and the third isFail 0.
                                if (((WifiDeviceTaskVo) taskList.get(i)).getContent().getRepeat() == 0) {
                                    if (((WifiDeviceTaskVo) taskList.get(i)).getContent().endTimingTime != null) {
                                        if (((WifiDeviceTaskVo) taskList.get(i)).serverCurrentTime
                                                > ((WifiDeviceTaskVo) taskList.get(i)).getContent().endTimingTime) {
                                            ((WifiDeviceTaskVo) taskList.get(i)).isFail = 1;
                                        } else {
                                            ((WifiDeviceTaskVo) taskList.get(i)).isFail = 0;
                                            New4GSmartDoorDetailActivity.setTimingTaskCount(doorActivity,
                                                    New4GSmartDoorDetailActivity.getTimingTaskCount(doorActivity).intValue() + 1);
                                        }
                                    } else {
                                        ((WifiDeviceTaskVo) taskList.get(i)).isFail = 1;
                                    }
                                } else {
                                    New4GSmartDoorDetailActivity.setTimingTaskCount(doorActivity,
                                            New4GSmartDoorDetailActivity.getTimingTaskCount(doorActivity).intValue() + 1);
                                }
                            }
                        }
                        Log.e("timingTaskCount", "" + New4GSmartDoorDetailActivity.getTimingTaskCount(doorActivity));
                        // The badge shows the count only when it is above zero and is hidden
                        // otherwise.
                        if (New4GSmartDoorDetailActivity.getTimingTaskCount(doorActivity) != null
                                && New4GSmartDoorDetailActivity.getTimingTaskCount(doorActivity).intValue() > 0) {
                            New4GSmartDoorDetailActivity.getTimingCountView(doorActivity)
                                    .setText("" + New4GSmartDoorDetailActivity.getTimingTaskCount(doorActivity));
                            New4GSmartDoorDetailActivity.getTimingCountView(doorActivity).setVisibility(View.VISIBLE);
                        } else {
                            New4GSmartDoorDetailActivity.getTimingCountView(doorActivity).setVisibility(View.GONE);
                        }
                    }
                    New4GSmartDoorDetailActivity.refreshProperties(doorActivity, list);
                    New4GSmartDoorDetailActivity.refreshView(doorActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) doorActivity).TAG);
                    return;
                }
                break;
            }
            // Redraws from the activity's current state; this code carries no payload.
            case 5:
                New4GSmartDoorDetailActivity.refreshView(doorActivity);
                break;
            case 9: {
                // request error
                String text = (String) message.obj;
                // Three texts count as user-not-associated: the two localized strings and the code
                // 160002. They show that message and close the top activity, while any other text
                // is shown as a request error.
                if (!doorActivity.getString(R.string.return_txt_user_not_associated).equals(text)
                        && !doorActivity.getString(R.string.rf_return_code_remote_unexit).equals(text)
                        && !"160002".equals(text)) {
                    New4GSmartDoorDetailActivity.showRequestError(doorActivity, text);
                } else {
                    New4GSmartDoorDetailActivity.showUserNotAssociated(doorActivity,
                            doorActivity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                }
                break;
            }
            case 10: {
                // online status and signal strength
                String json = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(json).getJSONObject("result");
                    // optInt returns 0 for a missing field, so a reply without rssi shows ic_rssi1
                    // and one without act shows 2G.
                    int rssi = jsonObject.optInt("rssi");
                    int act = jsonObject.optInt("act");
                    // Any reply whose result object parses sets the online text, signal icon and
                    // network label, whatever the values.
                    New4GSmartDoorDetailActivity.getStatusView(doorActivity)
                            .setText(doorActivity.getString(R.string.txt_device_status_online));
                    New4GSmartDoorDetailActivity.getSignalView(doorActivity).setVisibility(View.VISIBLE);
                    doorActivity.tvNetType.setVisibility(View.VISIBLE);
                    // Bands in effect after the earlier branches: up to 3 ic_rssi1, 4-11 ic_rssi2,
                    // 12-18 ic_rssi3, 19-25 ic_rssi4, above 25 ic_rssi5. Example: rssi 15 fails
                    // the first two tests and matches the third.
                    if (rssi <= 3) {
                        New4GSmartDoorDetailActivity.getSignalView(doorActivity).setImageResource(R.mipmap.ic_rssi1);
                    } else if (rssi > 3 && rssi <= 11) {
                        New4GSmartDoorDetailActivity.getSignalView(doorActivity).setImageResource(R.mipmap.ic_rssi2);
                    } else if (rssi > 1 && rssi <= 18) {
                        New4GSmartDoorDetailActivity.getSignalView(doorActivity).setImageResource(R.mipmap.ic_rssi3);
                    } else if (rssi > 18 && rssi <= 25) {
                        New4GSmartDoorDetailActivity.getSignalView(doorActivity).setImageResource(R.mipmap.ic_rssi4);
                    } else if (rssi > 25) {
                        New4GSmartDoorDetailActivity.getSignalView(doorActivity).setImageResource(R.mipmap.ic_rssi5);
                    }
                    // act 0, 1, 3 or 8 shows 2G; 2, 4, 5, 6, 9 or 10 shows 3G; 7 shows 4G; any
                    // other value leaves the previous label.
                    if (act != 0 && act != 1 && act != 8 && act != 3) {
                        if (act != 2 && act != 9 && act != 10 && act != 4 && act != 5 && act != 6) {
                            if (act == 7) {
                                doorActivity.tvNetType.setText("4G");
                            }
                        } else {
                            doorActivity.tvNetType.setText("3G");
                        }
                    } else {
                        doorActivity.tvNetType.setText("2G");
                    }
                } catch (Exception e) {
                    // parse errors are ignored
                }
                break;
            }
            case 16: {
                // assistant sync completed
                New4GSmartDoorDetailActivity.showSyncCompleted(doorActivity,
                        doorActivity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                // Clears isSynAssisten and hides the assistant view, the reverse of what cases 15,
                // 20 and 23 set when settings arrive.
                doorActivity.isSynAssisten = false;
                New4GSmartDoorDetailActivity.getAssistantSureView(doorActivity).setVisibility(View.GONE);
                break;
            }
            case 22: {
                // countdown finished
                New4GSmartDoorDetailActivity.setCountDownSeconds(doorActivity, 0L);
                New4GSmartDoorDetailActivity.getHandler(doorActivity)
                        .removeCallbacks(New4GSmartDoorDetailActivity.getCountDownRunnable(doorActivity));
                New4GSmartDoorDetailActivity.getCountDownTextView(doorActivity).setText("");
                break;
            }
            case 30: {
                // BLE response
                String json = (String) message.obj;
                try {
                    String result = new JSONObject(json).getString("result");
                    // Only replies starting with 55 followed by this device's formatted bleId are
                    // used; others are dropped.
                    if (result.startsWith("55" + BleProtocolHelper.formatBleId(doorActivity.bleId))) {
                        // With isclicked set, the code is sent over BLE as 32 plus the trimmed
                        // bleCode from case 0; a null bleCode throws here and is ignored by the
                        // catch.
                        if (doorActivity.isclicked) {
                            doorActivity.sendBleCommand("32" + doorActivity.bleCode.trim());
                            New4GSmartDoorDetailActivity.onBleCodeSent(doorActivity);
                        } else {
                            // Otherwise the text after the first 12 characters is kept in str55,
                            // as case 2 does for 55 replies.
                            doorActivity.str55 = result.substring(12);
                        }
                    }
                } catch (Exception e) {
                    // parse errors are ignored
                }
                break;
            }
            case 31: {
                String text = (String) message.obj;
                // Shows the text posted as what 31, such as the exception text that case 2
                // forwards.
                New4GSmartDoorDetailActivity.showErrorMessage(doorActivity, text);
                break;
            }
            case 18: {
                String json = (String) message.obj;
                Log.e("uodataBodys", json);
                int primaryUser = New4GSmartDoorDetailActivity.getWifiDevice(doorActivity).getPrimaryUser();
                boolean bleConnected = New4GSmartDoorDetailActivity.isBleConnected(doorActivity);
                String deviceId = "" + New4GSmartDoorDetailActivity.getDeviceId(doorActivity);
                String deviceType = New4GSmartDoorDetailActivity.getDeviceType(doorActivity);
                // Passes the update reply and the current device state, including user role, BLE
                // connection, BLE control flag, bleId and BLE name, to the firmware checker.
                firmware.update.FirmwareUtils.checkWifiBleFirmwareUpdate(doorActivity, json, primaryUser, bleConnected, deviceId, deviceType,
                        doorActivity.hasBleControl,
                        doorActivity.bleId,
                        New4GSmartDoorDetailActivity.getBleName(doorActivity));
                break;
            }
            case 19: {
                String obj = (String) message.obj;
                // Shows the localized delete-failure text; unlike case 98, the screen stays open.
                New4GSmartDoorDetailActivity.showDeleteFailed(doorActivity,
                        doorActivity.getString(R.string.device_set_txt_delete_f));
                break;
            }
            case 15:
            case 20:
            case 23: {
                // assistant settings
                String json = (String) message.obj;
                try {
                    // optJSONObject returns null for a missing or non-object result, which hides
                    // the assistant view and clears isSynAssisten.
                    JSONObject jsonObject = new JSONObject(json).optJSONObject("result");
                    if (jsonObject != null) {
                        New4GSmartDoorDetailActivity.getAssistantSureView(doorActivity).setVisibility(View.VISIBLE);
                        doorActivity.isSynAssisten = true;
                        // getString throws if either field is missing; the catch then hides the
                        // view again and clears isSynAssisten.
                        doorActivity.engineerUser = jsonObject.getString("engineerUser");
                        doorActivity.engineerCreateTime = jsonObject.getString("createTime");
                        String propertyList = jsonObject.getString("propertyList");
                        // An empty propertyList returns after the view was shown and the fields
                        // set, so those stay in effect.
                        if (propertyList == null || "".equals(propertyList)) {
                            return;
                        }
                        List list = (List) New4GSmartDoorDetailActivity.getJsonHelper(doorActivity)
                                .fromJson(propertyList, new PropertyListType2(this).getType());
                        // If several menuCode entries exist, the last value wins; without one,
                        // assistenValue keeps its previous value.
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(((PropertyVo) list.get(i)).key, "menuCode")) {
                                doorActivity.assistenValue = ((PropertyVo) list.get(i)).value;
                            }
                        }
                    } else {
                        New4GSmartDoorDetailActivity.getAssistantSureView(doorActivity).setVisibility(View.GONE);
                        doorActivity.isSynAssisten = false;
                    }
                } catch (Exception e) {
                    New4GSmartDoorDetailActivity.getAssistantSureView(doorActivity).setVisibility(View.GONE);
                    doorActivity.isSynAssisten = false;
                }
                break;
            }
            default:
                break;
        }
        // Reached only through a break, since every return above skips it; the base Handler
        // implementation does nothing.
        super.handleMessage(message);
    }
}
