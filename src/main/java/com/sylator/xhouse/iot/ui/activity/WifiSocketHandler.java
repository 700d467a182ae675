/*
 * Turns the messages posted to the Wi-Fi socket detail screen into changes on that
 * WifiSocketDetailActivity, keyed by msg.what. The device detail reply rebuilds mWifiDevice and
 * reads the switch, icon and lock values from its properties. It also starts a one-second
 * countdown tick through update_thread when countdown tasks exist, then refreshes the views and
 * sends further requests. Status replies update the same switch and lock fields and recount the
 * timing tasks that are still valid for the badge. Other codes show toasts, show the camera
 * button, run the firmware check, clear or restart the countdown, or log the user out. State is
 * shared through the activity's fields, its mHandler and the static AppConstants.currWifiDevice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.constants.AppConstants;
import cn.jiguang.a.LogAndViewSteps;
import firmware.update.FirmwareUtils;

public final class WifiSocketHandler extends Handler {

    /**
     * Activity whose views and state this handler updates.
     */
    final WifiSocketDetailActivity detailActivity;

    /**
     * Creates a WifiSocketHandler that dispatches handler messages for WifiSocketDetailActivity.
     *
     * @param detailActivity host activity that owns the UI state and controls updated by this handler
     */
    public WifiSocketHandler(WifiSocketDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }


    /**
     * Processes messages posted to the activity's handler and translates
     * them into UI or device operations.
     *
     * @param msg handler message describing the completed or pending background work
     */
    @Override
    public final void handleMessage(Message msg) {
        String result;
        switch (msg.what) {
            // Device detail reply. A parse failure is logged and returns before any views or
            // requests are touched.
            case 0:
                String strResult = (String) msg.obj;
                try {
                    JSONObject mJSONObject = new JSONObject(strResult);
                    int primaryUser = mJSONObject.getJSONObject("result").getInt("primaryUser");
                    detailActivity.editor.putInt("primaryUser", primaryUser);
                    detailActivity.editor.commit();
                    result = mJSONObject.getString("result");
                    detailActivity.mWifiDevice = detailActivity.mGson.fromJson(result, WifiDevice.class);
                    // primaryUser is copied onto the device object because the firmware case later
                    // reads it from mWifiDevice.
                    detailActivity.mWifiDevice.setPrimaryUser(primaryUser);
                    detailActivity.timingTaskCount = detailActivity.mWifiDevice.getTimingTaskCount();
                    // Any pending update_thread tick is removed and the timer text is cleared
                    // before a new countdown is scheduled, so a repeated detail reply does not
                    // leave an older tick queued beside the new one.
                    detailActivity.mHandler.removeCallbacks(detailActivity.update_thread);
                    detailActivity.tvTimerMsg.setText("");
                    if (detailActivity.mWifiDevice.getWifiCountDownTasks() != null && detailActivity.mWifiDevice.getWifiCountDownTasks().size() > 0) {
                        // With several countdown tasks, each pass overwrites leftTime and actions,
                        // so the last task wins. Milliseconds become whole seconds by integer
                        // division, so 90500 becomes 90. data 0 picks the closed-later text and
                        // data 1 the open-later text; any other value keeps the previous actions.
                        for (int i = 0; i < detailActivity.mWifiDevice.getWifiCountDownTasks().size(); i++) {
                            WifiCountDownTaskVo timerTaskVo = detailActivity.mWifiDevice.getWifiCountDownTasks().get(i);
                            long countDownTimeLong = timerTaskVo.getTimeDifference();
                            long countDownDataLong = timerTaskVo.getData();
                            detailActivity.leftTime = countDownTimeLong / 1000;
                            if (countDownDataLong == 0) {
                                detailActivity.actions = detailActivity.getString(R.string.wifi_socket_detail_txt_closed_later);
                            } else if (countDownDataLong == 1) {
                                detailActivity.actions = detailActivity.getString(R.string.wifi_socket_detail_txt_open_later);
                            }

                        }
                        // The first tick is scheduled one second ahead, and only when at least one
                        // countdown task exists.
                        detailActivity.mHandler.postDelayed(detailActivity.update_thread, 1000L);
                    }
                    detailActivity.mWifiDevice.setPrimaryUser(primaryUser);
                    AppConstants.currWifiDevice = detailActivity.mWifiDevice;
                    if (detailActivity.mWifiDevice != null && detailActivity.mWifiDevice.getAliDeviceVo() != null && detailActivity.mWifiDevice.getAliDeviceVo().getProperties() != null && detailActivity.mWifiDevice.getAliDeviceVo().getProperties().size() > 0) {
                        // Switch_1 gives deviceStatus and deviceIcon, and Lock gives deviceIsLock.
                        // If a key appears twice the later entry wins, and a missing key keeps the
                        // old value.
                        for (int i = 0; i < detailActivity.mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(detailActivity.mWifiDevice.getAliDeviceVo().getProperties().get(i).key, "Switch_1")) {
                                detailActivity.deviceStatus = detailActivity.mWifiDevice.getAliDeviceVo().getProperties().get(i).value;
                                detailActivity.deviceIcon = detailActivity.mWifiDevice.getAliDeviceVo().getProperties().get(i).icon;
                            }
                            if (TextUtils.equals(detailActivity.mWifiDevice.getAliDeviceVo().getProperties().get(i).key, "Lock")) {
                                detailActivity.deviceIsLock = detailActivity.mWifiDevice.getAliDeviceVo().getProperties().get(i).value;
                            }
                        }
                    }
                    // The fields set above feed updateDeviceViews. The detail, countdown and
                    // status requests send their replies back here under other codes.
                    detailActivity.requestDeviceDetail();
                    detailActivity.updateDeviceViews();
                    detailActivity.restartCountdown();
                    detailActivity.requestDeviceStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                    return;
                }
                break;
            // Status reply, which carries the property array and the timing task list under
            // "result".
            case 4:
                String mResponse = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(mResponse);
                    JSONObject resultObject = jsonObject.getJSONObject("result");
                    String properties = resultObject.getString("properties");
                    // An empty properties string returns early, which skips the timing task count,
                    // restartCountdown and updateDeviceViews.
                    if (properties == null || "".equals(properties)) {
                        return;
                    }
                    List<PropertyVo> list = new ArrayList<>();
                    Type propertyType = new TypeToken<List<PropertyVo>>() {
                    }.getType();
                    list = detailActivity.mGson.fromJson(properties, propertyType);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(list.get(i).key, "Switch_1")) {
                                detailActivity.deviceStatus = list.get(i).value;
                                detailActivity.deviceIcon = list.get(i).icon;
                            }
                            if (TextUtils.equals(list.get(i).key, "Lock")) {
                                detailActivity.deviceIsLock = list.get(i).value;
                            }
                        }
                    }
                    // When timingTasks is absent, optString gives an empty string and Gson turns
                    // it into null. The count then stays 0 and the badge is hidden.
                    String timingTasks = resultObject.optString("timingTasks");
                    if (timingTasks != null) {
                        Log.e("wifiDeviceTasks", timingTasks);
                        Type taskType = new TypeToken<List<WifiDeviceTaskVo>>() {
                        }.getType();
                        List<WifiDeviceTaskVo> tasks = detailActivity.mGson.fromJson(timingTasks, taskType);
                        // The count is reset before every recount, so it reflects only this reply.
                        detailActivity.timingTaskCount = 0;
                        if (tasks != null) {
                            for (int i = 0; i < tasks.size(); i++) {
                                // A one-off task (repeat 0) counts only while its end time has not
                                // passed the server time. For example, end 1000 with server time
                                // 1500 is marked isFail 1 and not counted, while end 2000 counts.
                                // A one-off task with no end time is marked as failed. Repeating
                                // tasks always count.
                                if (tasks.get(i).getContent().getRepeat() == 0) {
                                    if (tasks.get(i).getContent().endTimingTime != null) {
                                        if (tasks.get(i).serverCurrentTime > tasks.get(i).getContent().endTimingTime) {
                                            tasks.get(i).isFail = 1;
                                        } else {
                                            tasks.get(i).isFail = 0;
                                            detailActivity.timingTaskCount++;
                                        }
                                    } else {
                                        tasks.get(i).isFail = 1;
                                    }
                                } else {
                                    detailActivity.timingTaskCount++;
                                }
                            }
                        }
                        Log.e("timingTaskCount", detailActivity.timingTaskCount + "");
                        // A positive count shows the badge with that number, so a count of 2 shows
                        // "2"; a count of 0 hides it.
                        if (detailActivity.timingTaskCount != null && detailActivity.timingTaskCount > 0) {
                            detailActivity.tvTimingQuantity.setText(detailActivity.timingTaskCount + "");
                            detailActivity.tvTimingQuantity.setVisibility(View.VISIBLE);
                        } else {
                            detailActivity.tvTimingQuantity.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                    return;
                }
                // Reached only when parsing did not throw and properties were present.
                detailActivity.restartCountdown();
                detailActivity.updateDeviceViews();
                break;
            // Control success: shows the toast, then calls applyControlResult. If either one
            // throws, the exception message is posted again as code 31 and shown by case 31.
            case 2:
                try {
                    detailActivity.showToastShort(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                    detailActivity.applyControlResult();
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.sendHandlerMessage(detailActivity.mHandler, e.getMessage(), 31);
                }
                break;
            case 31:
                String mRet = (String) msg.obj;
                detailActivity.showToastShort(mRet);
                break;
            // Error text shown as a short toast.
            case 1:
                String mRet1 = (String) msg.obj;
                detailActivity.showToastShort(mRet1);
                break;
            // Needs mWifiDevice from the detail case, because the primary user passed to the
            // firmware check is read from it.
            case 8:
                String strResult2 = (String) msg.obj;
                FirmwareUtils.checkFirmwareUpdate(detailActivity, strResult2, "" + detailActivity.deviceId,
                        detailActivity.deviceType, detailActivity.mWifiDevice.getPrimaryUser(), detailActivity.isShowVer);
                break;
            case 9:
                // Any of these three values leads to the not-associated toast and closes the top
                // activity through ActivityStackManager. Any other text is shown as it is.
                String mError = (String) msg.obj;
                if (detailActivity.getString(R.string.return_txt_user_not_associated).equals(mError)
                        || detailActivity.getString(R.string.rf_return_code_remote_unexit).equals(mError)
                        || "160002".equals(mError)) {
                    detailActivity.showToastShort(detailActivity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    detailActivity.showToastShort(mError);
                }
                break;
            // Shows the message, blanks the stored token and userId, commits them, and then calls
            // CommonUtils.logout.
            case 10000123:
                String error = (String) msg.obj;
                detailActivity.showToastShort(error);
                detailActivity.editor.putString("token", "");
                detailActivity.editor.putString("userId", "");
                detailActivity.editor.commit();
                CommonUtils.logout(detailActivity);
                break;
            // Camera info reply, parsed into CameraInfoVo.
            case 12:
                try {
                    String mResult = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(mResult);
                    result = jsonObject.getString("result");
                    detailActivity.cameraInfo = detailActivity.mGson.fromJson(result, CameraInfoVo.class);
                    // The camera button is shown only when result is not empty and not the literal
                    // text "null"; otherwise its visibility is left unchanged.
                    if (result != null && !"".equals(result) && !"null".equals(result)) {
                        String token = detailActivity.sp.getString("gwellUserId", "");
                        if (token != null && !"".equals(token) && !"null".equals(token)) {
                        }
                        detailActivity.cameraInfo = detailActivity.mGson.fromJson(result, CameraInfoVo.class);
                        detailActivity.imgBtnCamera.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                    return;
                }
                break;
            // Clears the countdown: leftTime goes to 0, any pending update_thread tick is removed,
            // and the timer text is blanked.
            case 22:
                detailActivity.leftTime = 0L;
                detailActivity.mHandler.removeCallbacks(detailActivity.update_thread);
                detailActivity.tvTimerMsg.setText("");
                break;
            // Restarts the activity's countdown without touching any device data.
            case 5:
                detailActivity.restartCountdown();
                break;
        }
        // Handler's base implementation does nothing, and cases that return early never reach this
        // call.
        super.handleMessage(msg);
    }

}
