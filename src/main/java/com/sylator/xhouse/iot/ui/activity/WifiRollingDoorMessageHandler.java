/*
 * Turns messages posted to the rolling-door detail screen into state and view changes on
 * WifiRollingDoorDetailActivity, which it reads and writes only through that activity's static
 * accessors; most messages carry a JSON reply string in obj. Code 0 loads the whole device record,
 * publishes it, rearms the countdown and fires follow-up requests. Code 4 refreshes properties,
 * the remaining-time record and the live timing-task badge; 8 feeds the firmware check, 12 decides
 * the camera button, 1, 2 and 9 report outcomes, 22 stops the countdown, 31 toasts text and
 * 10000123 logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import org.json.JSONObject;
import app.constants.AppConstants;

public final class WifiRollingDoorMessageHandler extends Handler {
    /**
     * Held for the handler's lifetime; every case reaches the activity's fields and helpers
     * through static accessors that take this reference.
     */
    final WifiRollingDoorDetailActivity owner;

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, and
     * handleMessage runs there; the view updates below need that to be the main thread.
     */
    public WifiRollingDoorMessageHandler(WifiRollingDoorDetailActivity activity) {
        super();
        owner = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        // Codes without a case only reach super.handleMessage; cases that leave through return,
        // including each catch block, skip that call.
        switch (message.what) {
            case 0:
                // Expects the device reply with a result object holding primaryUser and
                // timingTaskCount; a missing key or bad JSON throws into the catch, which logs and
                // returns, keeping whatever steps already ran.
                String deviceJson = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(deviceJson);
                    JSONObject result = jsonObject.getJSONObject("result");
                    int primaryUser = result.getInt("primaryUser");
                    // primaryUser is committed to preferences before the Gson parse, so it stays
                    // saved even if a later step in this case throws.
                    WifiRollingDoorDetailActivity.getEditor(owner).putInt("primaryUser", primaryUser);
                    WifiRollingDoorDetailActivity.getEditor(owner).commit();
                    String resultString = jsonObject.getString("result");
                    WifiRollingDoorDetailActivity activity = owner;
                    // The same result object is read twice: as a JSONObject for the two ints, and
                    // via getString as JSON text that Gson turns into the WifiDevice stored on the
                    // activity.
                    WifiRollingDoorDetailActivity.setWifiDevice(activity, WifiRollingDoorDetailActivity.getGson(activity).fromJson(resultString, WifiDevice.class));
                    WifiRollingDoorDetailActivity.getWifiDevice(owner).setPrimaryUser(primaryUser);
                    WifiRollingDoorDetailActivity.setTimingTaskCount(owner, result.getInt("timingTaskCount"));
                    WifiRollingDoorDetailActivity.getHandler(owner).removeCallbacks(WifiRollingDoorDetailActivity.getUpdateThread(owner));
                    WifiRollingDoorDetailActivity.getTvCountdownTimes(owner).setText("");
                    WifiRollingDoorDetailActivity.getTvRemindTime(owner).setText("");
                    WifiRollingDoorDetailActivity.getTvStatus(owner).setText("");
                    WifiRollingDoorDetailActivity titleActivity = owner;
                    titleActivity.setBarTitle(WifiRollingDoorDetailActivity.getWifiDevice(titleActivity).getAliDeviceVo().getDeviceAlias());
                    // Each pass overwrites leftTime, so the last countdown task's timeDifference
                    // wins, divided by 1000 with truncation; for example 90500 becomes 90. With no
                    // countdown tasks, leftTime keeps its previous value and the runnable is not
                    // posted.
                    if (WifiRollingDoorDetailActivity.getWifiDevice(owner).getWifiCountDownTasks() != null && WifiRollingDoorDetailActivity.getWifiDevice(owner).getWifiCountDownTasks().size() > 0) {
                        for (int i = 0; i < WifiRollingDoorDetailActivity.getWifiDevice(owner).getWifiCountDownTasks().size(); i++) {
                            WifiRollingDoorDetailActivity.setLeftTime(owner, ((WifiCountDownTaskVo) WifiRollingDoorDetailActivity.getWifiDevice(owner).getWifiCountDownTasks().get(i)).getTimeDifference().longValue() / 1000);
                        }
                        // The same runnable was removed above, so after this a single fresh post
                        // of it is pending, due in one second.
                        WifiRollingDoorDetailActivity.getHandler(owner).postDelayed(WifiRollingDoorDetailActivity.getUpdateThread(owner), 1000L);
                    }
                    WifiRollingDoorDetailActivity.getWifiDevice(owner).setPrimaryUser(primaryUser);
                    // Published as the current device in AppConstants.
                    AppConstants.currWifiDevice = WifiRollingDoorDetailActivity.getWifiDevice(owner);
                    WifiRollingDoorDetailActivity statusActivity = owner;
                    // The status view is driven from the properties embedded in the device record;
                    // case 4 applies the same update from a separate properties reply.
                    WifiRollingDoorDetailActivity.updateStatusUi(statusActivity, WifiRollingDoorDetailActivity.getWifiDevice(statusActivity).getAliDeviceVo().getProperties());
                    // These follow-ups run only after every parse above succeeded, so a malformed
                    // device reply never triggers the device-info request, countdown restart or
                    // state query.
                    WifiRollingDoorDetailActivity.requestDeviceInfo(owner);
                    WifiRollingDoorDetailActivity.restartCountDown(owner);
                    WifiRollingDoorDetailActivity.queryDeviceState(owner);
                    break;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    String tag = ((BaseActivity) owner).TAG;
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(exception, new StringBuilder("handleMessage: "), tag);
                    return;
                }
            case 1:
                // Three failures mean the user no longer reaches this device: the not-associated
                // text, the remote-missing text and the code 160002. Each of those shows the
                // not-associated toast and finishes the top activity through ActivityStackManager;
                // any other text is toasted as it came.
                String failMessage = (String) message.obj;
                if (!owner.getString(R.string.return_txt_user_not_associated).equals(failMessage) && !owner.getString(R.string.rf_return_code_remote_unexit).equals(failMessage) && !"160002".equals(failMessage)) {
                    WifiRollingDoorDetailActivity activity = owner;
                    int flag = WifiRollingDoorDetailActivity.DEFAULT_FLAG;
                    activity.showToastShort(failMessage);
                } else {
                    WifiRollingDoorDetailActivity activity = owner;
                    String text = activity.getString(R.string.return_txt_user_not_associated);
                    int flag = WifiRollingDoorDetailActivity.DEFAULT_FLAG;
                    activity.showToastShort(text);
                    ActivityStackManager.getInstance().finishTopActivity();
                }
                break;
            case 2:
                // A reply whose code is "0" gives the success toast. Any other code, or JSON that
                // fails to parse or lacks code, hands a failure text (the exception message in the
                // catch) to CommonUtils.sendHandlerMessage with 31, the code of the toast case
                // below.
                String controlResult = (String) message.obj;
                try {
                    if (new JSONObject(controlResult).getString("code").equals("0")) {
                        WifiRollingDoorDetailActivity activity = owner;
                        String text = activity.getString(R.string.rf_remote_txt_control_msg_s);
                        int flag = WifiRollingDoorDetailActivity.DEFAULT_FLAG;
                        activity.showToastShort(text);
                        break;
                    } else {
                        WifiRollingDoorDetailActivity activity = owner;
                        CommonUtils.sendHandlerMessage(WifiRollingDoorDetailActivity.getHandler(activity), activity.getString(R.string.rf_remote_txt_control_msg_f), 31);
                        break;
                    }
                } catch (Exception exception) {
                    WifiRollingDoorDetailActivity activity = owner;
                    CommonUtils.sendHandlerMessage(WifiRollingDoorDetailActivity.getHandler(activity), exception.getMessage(), 31);
                    return;
                }
            case 4:
                // result.properties is parsed with the type from BleParamPropertyTypeToken; when
                // that text is empty the case skips every update and returns below.
                String propertiesJson = (String) message.obj;
                try {
                    JSONObject root = new JSONObject(propertiesJson);
                    JSONObject result = root.getJSONObject("result");
                    String propPropertys = result.getString("properties");
                    if (propPropertys != null && !"".equals(propPropertys)) {
                        List properties = (List) WifiRollingDoorDetailActivity.getGson(owner).fromJson(propPropertys, new BleParamPropertyTypeToken(this).getType());
                        // getString throws when timingVo is absent, so such a reply goes to the
                        // catch after properties are parsed but before any view changes; an empty
                        // timingVo only skips setTimeRemains.
                        String timingVoJson = result.getString("timingVo");
                        if (timingVoJson != null && !"".equals(timingVoJson)) {
                            WifiRollingDoorDetailActivity activity = owner;
                            WifiRollingDoorDetailActivity.setTimeRemains(activity, (TimingVo) WifiRollingDoorDetailActivity.getGson(activity).fromJson(timingVoJson, TimingVo.class));
                        }
                        // optString yields an empty string, not null, for a missing timingTasks
                        // key, so this block runs for every reply; Gson returns null for empty
                        // text, which the taskVos check below covers.
                        String wifiDeviceTasks = result.optString("timingTasks");
                        if (wifiDeviceTasks != null) {
                            Log.e("wifiDeviceTasks", wifiDeviceTasks);
                            List taskVos = (List) WifiRollingDoorDetailActivity.getGson(owner).fromJson(wifiDeviceTasks, new WifiTaskSyncListTypeToken(this).getType());
                            // The count is rebuilt from zero on each reply, so it reflects only
                            // the tasks in this response; starting from 0 also keeps the intValue
                            // calls below from unboxing null.
                            WifiRollingDoorDetailActivity.setTimingTaskCount(owner, 0);
                            if (taskVos != null) {
                                for (int i = 0; i < taskVos.size(); i++) {
                                    // A one-shot task (repeat 0) counts only while
                                    // serverCurrentTime has not passed endTimingTime; past due, or
                                    // with no end time, it gets isFail 1 and is not counted.
                                    // Repeating tasks always count. Example: a repeating task, a
                                    // one-shot ending at 2000 and one ending at 1000, with server
                                    // time 1500, give a count of 2.
                                    if (((WifiDeviceTaskVo) taskVos.get(i)).getContent().getRepeat() == 0) {
                                        if (((WifiDeviceTaskVo) taskVos.get(i)).getContent().endTimingTime != null) {
                                            if (((WifiDeviceTaskVo) taskVos.get(i)).serverCurrentTime > ((WifiDeviceTaskVo) taskVos.get(i)).getContent().endTimingTime) {
                                                ((WifiDeviceTaskVo) taskVos.get(i)).isFail = 1;
                                            } else {
                                                ((WifiDeviceTaskVo) taskVos.get(i)).isFail = 0;
                                                WifiRollingDoorDetailActivity.getTimingTaskCount(owner);
                                                WifiRollingDoorDetailActivity activity = owner;
                                                WifiRollingDoorDetailActivity.setTimingTaskCount(activity, Integer.valueOf(WifiRollingDoorDetailActivity.getTimingTaskCount(activity).intValue() + 1));
                                            }
                                        } else {
                                            ((WifiDeviceTaskVo) taskVos.get(i)).isFail = 1;
                                        }
                                    } else {
                                        WifiRollingDoorDetailActivity.getTimingTaskCount(owner);
                                        WifiRollingDoorDetailActivity activity = owner;
                                        WifiRollingDoorDetailActivity.setTimingTaskCount(activity, Integer.valueOf(WifiRollingDoorDetailActivity.getTimingTaskCount(activity).intValue() + 1));
                                    }
                                }
                            }
                            Log.e("timingTaskCount", "" + WifiRollingDoorDetailActivity.getTimingTaskCount(owner));
                            // The badge hides when nothing
                            // is pending.
                            if (WifiRollingDoorDetailActivity.getTimingTaskCount(owner) != null && WifiRollingDoorDetailActivity.getTimingTaskCount(owner).intValue() > 0) {
                                WifiRollingDoorDetailActivity.getTvTimingQuantity(owner).setText("" + WifiRollingDoorDetailActivity.getTimingTaskCount(owner));
                                WifiRollingDoorDetailActivity.getTvTimingQuantity(owner).setVisibility(View.VISIBLE);
                            } else {
                                WifiRollingDoorDetailActivity.getTvTimingQuantity(owner).setVisibility(View.GONE);
                            }
                        }
                        // Reached only with non-empty properties, after the task badge is settled;
                        // the countdown restart follows the status update.
                        WifiRollingDoorDetailActivity.updateStatusUi(owner, properties);
                        WifiRollingDoorDetailActivity.restartCountDown(owner);
                        break;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    String tag = ((BaseActivity) owner).TAG;
                    CameraLogUtils.appendErrorAndLog(exception, new StringBuilder("handleMessage: "), tag);
                    return;
                }
                // Reached when properties is empty; like the catch paths, it returns before
                // super.handleMessage.
                return;
            case 5:
                // Carries no payload; it only restarts the countdown.
                WifiRollingDoorDetailActivity.restartCountDown(owner);
                break;
            case 8:
                // Reads primaryUser from the device stored by case 0, so a device record must
                // already be loaded; the info reply is passed unparsed to
                // FirmwareUtils.checkFirmwareUpdate with the device id as a string, the device
                // type and the show-version flag.
                String infoResult = (String) message.obj;
                WifiRollingDoorDetailActivity deviceActivity = owner;
                int primaryUser = WifiRollingDoorDetailActivity.getWifiDevice(deviceActivity).getPrimaryUser();
                boolean isShowVer = WifiRollingDoorDetailActivity.isShowVer(owner);
                firmware.update.FirmwareUtils.checkFirmwareUpdate(deviceActivity, infoResult, "" + WifiRollingDoorDetailActivity.getDeviceId(owner), WifiRollingDoorDetailActivity.getDeviceType(owner), primaryUser, isShowVer);
                break;
            case 9:
                String errorMessage = (String) message.obj;
                // Same handling as case 1: the three access-loss failures toast the not-associated
                // text and finish the top activity, and other texts are toasted as they are.
                if (!owner.getString(R.string.return_txt_user_not_associated).equals(errorMessage) && !owner.getString(R.string.rf_return_code_remote_unexit).equals(errorMessage) && !"160002".equals(errorMessage)) {
                    WifiRollingDoorDetailActivity activity = owner;
                    int flag = WifiRollingDoorDetailActivity.DEFAULT_FLAG;
                    activity.showToastShort(errorMessage);
                } else {
                    WifiRollingDoorDetailActivity activity = owner;
                    String text = activity.getString(R.string.return_txt_user_not_associated);
                    int flag = WifiRollingDoorDetailActivity.DEFAULT_FLAG;
                    activity.showToastShort(text);
                    ActivityStackManager.getInstance().finishTopActivity();
                }
                break;
            case 12:
                try {
                    // The CameraInfoVo is stored whatever the result holds. The camera button is
                    // made visible only when the result text is neither empty nor "null" and
                    // preferences hold a gwellUserId that is neither empty nor "null"; otherwise
                    // the button keeps its current visibility.
                    String cameraJson = (String) message.obj;
                    String cameraInfo = new JSONObject(cameraJson).getString("result");
                    WifiRollingDoorDetailActivity activity = owner;
                    WifiRollingDoorDetailActivity.setCameraInfo(activity, (CameraInfoVo) WifiRollingDoorDetailActivity.getGson(activity).fromJson(cameraInfo, CameraInfoVo.class));
                    // A JSON null result comes back from getString as the text "null", which is
                    // why that string is excluded as well.
                    if (cameraInfo != null && !"".equals(cameraInfo) && !"null".equals(cameraInfo)) {
                        String gwellUserId = WifiRollingDoorDetailActivity.getSp(owner).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId) && !"null".equals(gwellUserId)) {
                            WifiRollingDoorDetailActivity cameraActivity = owner;
                            WifiRollingDoorDetailActivity.setCameraInfo(cameraActivity, (CameraInfoVo) WifiRollingDoorDetailActivity.getGson(cameraActivity).fromJson(cameraInfo, CameraInfoVo.class));
                            WifiRollingDoorDetailActivity.getImgBtnCamera(owner).setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    break;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    String tag = ((BaseActivity) owner).TAG;
                    CameraLogUtils.appendErrorAndLog(exception, new StringBuilder("handleMessage: "), tag);
                    return;
                }
            case 22:
                // Stops the countdown outright: leftTime goes to 0, the pending update runnable is
                // removed and the countdown text is blanked, with no repost as in case 0.
                WifiRollingDoorDetailActivity.setLeftTime(owner, 0L);
                WifiRollingDoorDetailActivity.getHandler(owner).removeCallbacks(WifiRollingDoorDetailActivity.getUpdateThread(owner));
                WifiRollingDoorDetailActivity.getTvCountdownTimes(owner).setText("");
                break;
            case 31:
                // Shows obj as a short toast; case 2 sends its failure texts with this code.
                String toastMessage = (String) message.obj;
                WifiRollingDoorDetailActivity toastActivity = owner;
                int flag = WifiRollingDoorDetailActivity.DEFAULT_FLAG;
                toastActivity.showToastShort(toastMessage);
                break;
            // Session no longer valid. Token and userId are blanked and committed before logout.
            case 10000123:
                String logoutMessage = (String) message.obj;
                Toast.makeText(owner, logoutMessage, Toast.LENGTH_SHORT).show();
                WifiRollingDoorDetailActivity.getEditor(owner).putString("token", "");
                WifiRollingDoorDetailActivity.getEditor(owner).putString("userId", "");
                WifiRollingDoorDetailActivity.getEditor(owner).commit();
                CommonUtils.logout(owner);
                break;
        }
        super.handleMessage(message);
    }
}
