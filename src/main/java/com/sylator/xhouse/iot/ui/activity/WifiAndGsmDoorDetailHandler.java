/*
 * Dispatches results and events posted to the door detail activity's handler on msg.what, reading
 * and writing the owner activity's fields and its static accessors. Message 0 carries the device
 * JSON: it stores primaryUser in preferences, builds the WifiDevice, restarts the one-second
 * countdown loop, publishes the device globally, then asks the activity to refresh properties,
 * check upgrades, restart the countdown and request device detail. Message 4 carries properties, a
 * timing value and timing tasks; it recounts active tasks for the badge. Other codes show toasts,
 * log out, stop the countdown, reveal the camera button or run the firmware check.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import org.json.JSONObject;

import app.constants.AppConstants;
import cn.jiguang.a.LogAndViewSteps;
import firmware.update.FirmwareUtils;

public final class WifiAndGsmDoorDetailHandler extends Handler {
    /**
     * Activity whose views, preferences editor and counters every branch reads and writes; held
     * for the handler's whole life.
     */
    final WifiAndGsmDoorDetailActivity owner;

    public WifiAndGsmDoorDetailHandler(WifiAndGsmDoorDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 查询设备详情
            case 0: {
                // The cast sits outside the try, so msg.obj is expected to be a String for this
                // code.
                String resultMOD = (String) msg.obj;
                JSONObject result = null;
                try {
                    result = new JSONObject(resultMOD);
                    JSONObject resMod = result.getJSONObject("result");
                    // primaryUser is committed synchronously before the rest of the parse, so it
                    // is stored even if a later step throws.
                    int primaryUser = resMod.getInt("primaryUser");
                    owner.editor.putInt("primaryUser", primaryUser);
                    owner.editor.commit();

                    // The same "result" object is read again as text so Gson can map it to
                    // WifiDevice; primaryUser is then set on it explicitly.
                    String wifiDeviceVoModel = result.getString("result");
                    WifiAndGsmDoorDetailActivity.setWifiDevice(owner, WifiAndGsmDoorDetailActivity.getGson(owner).fromJson(wifiDeviceVoModel, WifiDevice.class));
                    WifiAndGsmDoorDetailActivity.getWifiDevice(owner).setPrimaryUser(primaryUser);
                    owner.timingTaskCount = resMod.getInt("timingTaskCount");

                    // Any queued countdown tick is removed first, so the post below never leaves
                    // two tick loops running.
                    WifiAndGsmDoorDetailActivity.getHandler(owner).removeCallbacks(WifiAndGsmDoorDetailActivity.getUpdateThread(owner));
                    owner.tvCountdownTimes.setText("");

                    owner.tvCountdownTimes.setText("");
                    owner.tvCountdownTimes.setText("");
                    owner.setBarTitle(WifiAndGsmDoorDetailActivity.getWifiDevice(owner).getAliDeviceVo().getDeviceAlias());
                    if (WifiAndGsmDoorDetailActivity.getWifiDevice(owner).getWifiCountDownTasks() != null && WifiAndGsmDoorDetailActivity.getWifiDevice(owner).getWifiCountDownTasks().size() > 0) {
                        // Each task overwrites leftTime and conuntDownData, so the last task in
                        // the list wins; codes other than Switch_1 or Switch_2 keep the previous
                        // conuntDownData.
                        for (int i = 0; i < WifiAndGsmDoorDetailActivity.getWifiDevice(owner).getWifiCountDownTasks().size(); i++) {

                            WifiCountDownTaskVo wifiCountDownTaskVo = (WifiCountDownTaskVo) WifiAndGsmDoorDetailActivity.getWifiDevice(owner).getWifiCountDownTasks().get(i);
                            long wifiCountDownLeftTime = wifiCountDownTaskVo.getTimeDifference();
                            // Milliseconds become whole seconds by integer division, e.g. 90500 ms
                            // gives 90.
                            WifiAndGsmDoorDetailActivity.setLeftTime(owner, wifiCountDownLeftTime / 1000);
                            String code = wifiCountDownTaskVo.getCode();


                            if (TextUtils.equals(code, "Switch_1")) {
                                owner.conuntDownData = 1;
                            } else if (TextUtils.equals(code, "Switch_2")) {
                                owner.conuntDownData = 0;
                            }
                            Log.e("conuntDownData", owner.conuntDownData + "");
                        }
                        // Posted once after the loop, with the first tick one second later, only
                        // when at least one countdown task exists.
                        WifiAndGsmDoorDetailActivity.getHandler(owner).postDelayed(WifiAndGsmDoorDetailActivity.getUpdateThread(owner), 1000);
                    }
                    WifiAndGsmDoorDetailActivity.getWifiDevice(owner).setPrimaryUser(primaryUser);
                    AppConstants.currWifiDevice = WifiAndGsmDoorDetailActivity.getWifiDevice(owner);

                    // These four calls run in this order only after the device has been set, since
                    // each reads it through the activity.
                    WifiAndGsmDoorDetailActivity.updateDeviceProperties(owner, WifiAndGsmDoorDetailActivity.getWifiDevice(owner).getAliDeviceVo().getProperties());
                    WifiAndGsmDoorDetailActivity.requestUpgradeVersionInfo(owner);
                    WifiAndGsmDoorDetailActivity.restartCountDown(owner);
                    WifiAndGsmDoorDetailActivity.requestDeviceDetail(owner);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), owner.TAG);
                    // Returning here skips super.handleMessage; a parse error leaves the old
                    // device in place.
                    return;
                }

                break;
            }

            case 4: {
                try {
                    String resultDetail = (String) msg.obj;
                    JSONObject result = new JSONObject(resultDetail);
                    JSONObject res = result.getJSONObject("result");
                    String properties = res.getString("properties");
                    // Empty properties end the branch early, so timing tasks and the badge are not
                    // touched.
                    if (properties == null || "".equals(properties)) {
                        return;
                    }
                    // An anonymous TypeToken subclass keeps the generic list type so Gson builds
                    // PropertyVo elements.
                    List<PropertyVo> propertyVos = (List<PropertyVo>) WifiAndGsmDoorDetailActivity.getGson(owner).fromJson(properties, new PropertyListToken3(WifiAndGsmDoorDetailHandler.this).getType());
                    WifiAndGsmDoorDetailActivity.getWifiDevice(owner).getAliDeviceVo().setProperties(propertyVos);

                    String timingVoJson = res.getString("timingVo");
                    if (timingVoJson != null && !"".equals(timingVoJson)) {
                        WifiAndGsmDoorDetailActivity.setTimeRemains(owner, WifiAndGsmDoorDetailActivity.getGson(owner).fromJson(timingVoJson, TimingVo.class));

                    }


                    // optString gives an empty string rather than null for a missing key; Gson
                    // maps that to a null list, so the count stays 0 and the badge is hidden.
                    String timingTasks = res.optString("timingTasks");


                    if (timingTasks != null) {
                        List<WifiDeviceTaskVo> wifiDeviceTaskVoList = (List<WifiDeviceTaskVo>) WifiAndGsmDoorDetailActivity.getGson(owner).fromJson(timingTasks, new WifiDeviceTaskListSecondTypeToken(WifiAndGsmDoorDetailHandler.this).getType());
                        // The count is reset here, so it reflects only this response and replaces
                        // the value set by message 0.
                        owner.timingTaskCount = 0;
                        if (wifiDeviceTaskVoList != null) {
                            for (int i = 0; i < wifiDeviceTaskVoList.size(); i++) {
                                // One-shot tasks (repeat 0) count only if endTimingTime exists and
                                // is not before serverCurrentTime: with server 1000 and end 900
                                // the task is marked failed; with end 1200 it is counted.
                                // Repeating tasks always count and their isFail is left as parsed.
                                if (wifiDeviceTaskVoList.get(i).getContent().getRepeat() == 0) {
                                    if (wifiDeviceTaskVoList.get(i).getContent().endTimingTime != null) {
                                        if (wifiDeviceTaskVoList.get(i).serverCurrentTime > wifiDeviceTaskVoList.get(i).getContent().endTimingTime) {
                                            wifiDeviceTaskVoList.get(i).isFail = 1;
                                        } else {
                                            wifiDeviceTaskVoList.get(i).isFail = 0;
                                            owner.timingTaskCount++;
                                        }
                                    } else {
                                        wifiDeviceTaskVoList.get(i).isFail = 1;
                                    }
                                } else {
                                    owner.timingTaskCount++;
                                }
                            }
                        }
                        Log.e("timingTaskCount", owner.timingTaskCount + "");

                        // The badge shows the number only when it is above zero; otherwise it is
                        // removed from layout.
                        if (owner.timingTaskCount != null && owner.timingTaskCount > 0) {

                            owner.tvTimingQuantity.setText("" + owner.timingTaskCount);
                            owner.tvTimingQuantity.setVisibility(View.VISIBLE);

                        } else {
                            owner.tvTimingQuantity.setVisibility(View.GONE);
                        }
                    }
                    // Properties go to the view only after the device model and the badge have
                    // been updated.
                    WifiAndGsmDoorDetailActivity.updateDeviceProperties(owner, propertyVos);
                    WifiAndGsmDoorDetailActivity.restartCountDown(owner);
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), owner.TAG);
                    return;
                }

                break;
            }

            case 5:
                WifiAndGsmDoorDetailActivity.restartCountDown(owner);
                break;

            // Both codes share one path; a match against either localized text or the literal code
            // closes the top activity after the toast, any other text is just shown.
            case 1:
            case 9: {
                String apiError = (String) msg.obj;
                String txtUserNotAssociated = owner.getString(R.string.return_txt_user_not_associated);
                String errorCode = owner.getString(R.string.rf_return_code_remote_unexit);
                if (txtUserNotAssociated.equals(apiError) || errorCode.equals(apiError) || "160002".equals(apiError)) {
                    owner.showToastShort(owner.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    owner.showToastShort(apiError);
                }
                break;
            }
            // Token and userId are blanked and committed before logout, so a later start finds no
            // saved session.
            case 10000123:
                String errorMsgI = (String) msg.obj;
                Toast.makeText(owner, errorMsgI, Toast.LENGTH_SHORT).show();
                owner.editor.putString("token", "");
                owner.editor.putString("userId", "");
                owner.editor.commit();
                CommonUtils.logout(owner);
                break;
            case 2: {
                String mseeage = (String) msg.obj;
                try {
                    JSONObject resultObj = new JSONObject(mseeage);
                    // A code other than "0", or a parse failure, is reposted as message 31 on the
                    // activity handler, so the error toast appears on a later pass through this
                    // method.
                    if (resultObj.getString("code").equals("0")) {
                        String successMsg = owner.getString(R.string.rf_remote_txt_control_msg_s);
                        owner.showToastShort(successMsg);
                    } else {
                        CommonUtils.sendHandlerMessage(WifiAndGsmDoorDetailActivity.getHandler(owner), owner.getString(R.string.rf_remote_txt_control_msg_f), 31);
                    }
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(WifiAndGsmDoorDetailActivity.getHandler(owner), e.getMessage(), 31);
                    return;
                }
                break;
            }
            case 31:
                String errorMsgRemote = (String) msg.obj;
                owner.showToastShort(errorMsgRemote);
                break;

            // Zeroing leftTime and removing the tick stops the countdown display until message 0
            // starts it again.
            case 22:
                WifiAndGsmDoorDetailActivity.setLeftTime(owner, 0L);
                WifiAndGsmDoorDetailActivity.getHandler(owner).removeCallbacks(WifiAndGsmDoorDetailActivity.getUpdateThread(owner));
                owner.tvCountdownTimes.setText("");
                break;
            case 12: {
                JSONObject jobEvent = null;
                try {
                    String record = (String) msg.obj;
                    jobEvent = new JSONObject(record);
                    String recordResult = jobEvent.getString("result");
                    // Camera info is set unconditionally first, then set again and the button
                    // shown only when the result is neither empty nor "null" and a gwellUserId is
                    // stored.
                    WifiAndGsmDoorDetailActivity.setCameraInfo(owner, WifiAndGsmDoorDetailActivity.getGson(owner).fromJson(recordResult, CameraInfoVo.class));
                    String nameGwell = WifiAndGsmDoorDetailActivity.getSp(owner).getString("gwellUserId", "");
                    if (recordResult != null && !"".equals(recordResult) && !"null".equals(recordResult)) {
                        if (nameGwell != null && !"".equals(nameGwell) && !"null".equals(nameGwell)) {
                            WifiAndGsmDoorDetailActivity.setCameraInfo(owner, WifiAndGsmDoorDetailActivity.getGson(owner).fromJson(recordResult, CameraInfoVo.class));
                            owner.imgBtnCamera.setVisibility(View.VISIBLE);
                            // isCameraInfo stays as it was when either condition fails; this
                            // branch only ever sets it to true.
                            owner.isCameraInfo = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), owner.TAG);
                    return;
                }
                break;
            }

            case 8:
                String ret = (String) msg.obj;
                // The device id is turned into a string by concatenation; primaryUser comes from
                // the device stored by message 0.
                FirmwareUtils.checkFirmwareUpdate(owner, ret, "" + WifiAndGsmDoorDetailActivity.getDeviceId(owner), WifiAndGsmDoorDetailActivity.getDeviceType(owner), WifiAndGsmDoorDetailActivity.getWifiDevice(owner).getPrimaryUser(), WifiAndGsmDoorDetailActivity.isShowVer(owner));
                break;
            default:
                break;
        }
        // Reached by every branch except those that return from a catch or on empty properties.
        super.handleMessage(msg);
    }
}
