/*
 * Dispatches replies and UI events for the Wi-Fi switch-panel detail screen on the activity's
 * message loop, switching on message.what. Server replies arrive as JSON strings in message.obj:
 * the full device detail, a property and timing-task refresh, a control result, camera info and
 * firmware-check data. These are parsed into the activity's device object, icon and value maps,
 * task counts and labels, followed by calls to its refresh methods. Other codes clear one of three
 * countdown slots, show text, or log the user out when the session is invalid. A failed parse in
 * the detail, status or camera cases returns early, skipping both the later refresh calls and
 * super.handleMessage.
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
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.constants.AppConstants;
import firmware.update.FirmwareUtils;
import firmware.update.HexUtils;

/**
 * Built with the no-argument Handler constructor, so it runs messages on the looper of the thread
 * that creates it; each case reads and writes activity fields directly and must stay on that
 * thread.
 */
public final class WifiLcpDetailHandler extends Handler {
    final WifiLcpDetailActivity activity;

    public WifiLcpDetailHandler(WifiLcpDetailActivity wifiLcpDetailActivity) {
        this.activity = wifiLcpDetailActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Shared by cases 8, 9 and 10000123, each of which sets it from message.obj before use.
        String reply;
        // Loop index used only by the property scan in case 0.
        int i = 0;
        switch (message.what) {
            case 0:
                // Case 0: full device detail, where "result" holds the whole device object.
                String detailJson = (String) message.obj;
                try {
                    JSONObject detailObject = new JSONObject(detailJson);
                    // primaryUser is read as an int before the Gson parse; it is stored in prefs
                    // and set on the parsed device both right after parsing and again before the
                    // device is published globally.
                    int primaryUserValue = detailObject.getJSONObject("result").getInt("primaryUser");
                    WifiLcpDetailActivity.getPrefsEditor(this.activity).putInt("primaryUser", primaryUserValue);
                    // commit writes the preference synchronously, so the value is stored before
                    // the rest of this case runs.
                    WifiLcpDetailActivity.getPrefsEditor(this.activity).commit();
                    WifiLcpDetailActivity wifiLcpDetailActivity = this.activity;
                    WifiLcpDetailActivity.assignWifiDevice(wifiLcpDetailActivity, WifiLcpDetailActivity.getGson(wifiLcpDetailActivity).fromJson(detailObject.getString("result"), WifiDevice.class));
                    WifiLcpDetailActivity.getWifiDevice(this.activity).setPrimaryUser(primaryUserValue);
                    WifiLcpDetailActivity wifiLcpDetailActivity2 = this.activity;
                    WifiLcpDetailActivity.setWifiCountDownTasks(wifiLcpDetailActivity2, WifiLcpDetailActivity.getWifiDevice(wifiLcpDetailActivity2).getWifiCountDownTasks());
                    WifiLcpDetailActivity wifiLcpDetailActivity3 = this.activity;
                    WifiLcpDetailActivity.setDelayTaskCount(wifiLcpDetailActivity3, WifiLcpDetailActivity.getWifiDevice(wifiLcpDetailActivity3).getDelayTaskCount());
                    WifiLcpDetailActivity wifiLcpDetailActivity4 = this.activity;
                    WifiLcpDetailActivity.setTimingTaskCount(wifiLcpDetailActivity4, WifiLcpDetailActivity.getWifiDevice(wifiLcpDetailActivity4).getTimingTaskCount());
                    // Pending countdown runnables are removed before the three label/value pairs
                    // are blanked, so a tick scheduled for the old device cannot rewrite a label
                    // after the reset.
                    WifiLcpDetailActivity.getHandler(this.activity).removeCallbacks(WifiLcpDetailActivity.countDownTask1(this.activity));
                    WifiLcpDetailActivity.getHandler(this.activity).removeCallbacks(WifiLcpDetailActivity.countDownTask2(this.activity));
                    WifiLcpDetailActivity.getHandler(this.activity).removeCallbacks(WifiLcpDetailActivity.countDownTask3(this.activity));
                    WifiLcpDetailActivity.getLabelView1(this.activity).setText("");
                    WifiLcpDetailActivity.getValueView1(this.activity).setText("");
                    WifiLcpDetailActivity.getLabelView2(this.activity).setText("");
                    WifiLcpDetailActivity.getValueView2(this.activity).setText("");
                    WifiLcpDetailActivity.getLabelView3(this.activity).setText("");
                    WifiLcpDetailActivity.getValueView3(this.activity).setText("");
                    WifiLcpDetailActivity.getWifiDevice(this.activity).setPrimaryUser(primaryUserValue);
                    // Publishes the freshly parsed device as the app-wide current device, which
                    // replaces any earlier reference.
                    AppConstants.currWifiDevice = WifiLcpDetailActivity.getWifiDevice(this.activity);
                    WifiLcpDetailActivity.prepareProperties(this.activity);
                    // With a null device, no AliDeviceVo, or a null or empty property list the
                    // scan is skipped and the icon and value maps keep their previous entries.
                    if (WifiLcpDetailActivity.getWifiDevice(this.activity) != null && WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo() != null && WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties() != null && WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().size() > 0) {
                        while (i < WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().size()) {
                            // Each property whose key is Switch_1, Switch_2 or Switch_3 stores its
                            // icon and the hex value converted to an int; if a key repeats, the
                            // later property wins, so for keys [Switch_2, Temp, Switch_2] the
                            // third entry's values remain.
                            if (TextUtils.equals(WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i).key, "Switch_1")) {
                                WifiLcpDetailActivity.getIconMap(this.activity).put("Switch_1", WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i).icon);
                                WifiLcpDetailActivity.getValueMap(this.activity).put("Switch_1", CommonUtils.hexToInt(WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i).value));
                            }
                            if (TextUtils.equals(WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i).key, "Switch_2")) {
                                WifiLcpDetailActivity.getIconMap(this.activity).put("Switch_2", WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i).icon);
                                WifiLcpDetailActivity.getValueMap(this.activity).put("Switch_2", CommonUtils.hexToInt(WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i).value));
                            }
                            if (TextUtils.equals(WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i).key, "Switch_3")) {
                                WifiLcpDetailActivity.getIconMap(this.activity).put("Switch_3", WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i).icon);
                                WifiLcpDetailActivity.getValueMap(this.activity).put("Switch_3", CommonUtils.hexToInt(WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i).value));
                            }
                            i++;
                        }
                    }
                    // Badge counts are updated before the buttons, display and status labels are
                    // redrawn, so those redraws see the new counts.
                    WifiLcpDetailActivity.updateTaskBadgeCounts(this.activity);
                    WifiLcpDetailActivity.refreshActionButtons(this.activity);
                    WifiLcpDetailActivity.refreshDisplay(this.activity);
                    WifiLcpDetailActivity.updateStatusLabels(this.activity);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) this.activity).TAG);
                    return;
                }
            case 1:
                // Case 1 shows message.obj as a toast through the activity.
                WifiLcpDetailActivity.showToast(this.activity, (String) message.obj);
                break;
            case 2:
                String controlReply = (String) message.obj;
                try {
                    // Success requires "code" to read as the string "0"; a missing code throws and
                    // is handled by the catch below.
                    if (new JSONObject(controlReply).getString("code").equals("0")) {
                        WifiLcpDetailActivity.onControlSuccess(this.activity);
                    } else {
                        WifiLcpDetailActivity wifiLcpDetailActivity5 = this.activity;
                        // A non-zero code becomes what 31 on the activity's handler, which case 31
                        // below shows through showControlResult.
                        CommonUtils.sendHandlerMessage(WifiLcpDetailActivity.getHandler(wifiLcpDetailActivity5), wifiLcpDetailActivity5.getString(R.string.rf_remote_txt_control_msg_f), 31);
                    }
                    break;
                } catch (Exception e) {
                    // A reply that cannot be parsed is routed the same way, with the exception's
                    // message as the text.
                    CommonUtils.sendHandlerMessage(WifiLcpDetailActivity.getHandler(this.activity), e.getMessage(), 31);
                    break;
                }
            case 4:
                try {
                    String statusJson = (String) message.obj;
                    // Case 4: status refresh, where "result" carries a properties string and
                    // optionally a timingTasks string.
                    JSONObject statusResult = new JSONObject(statusJson).getJSONObject("result");
                    String propertiesJson = statusResult.getString("properties");
                    // An empty properties string ends the message here, so timing tasks are not
                    // recounted, nothing is redrawn and super is not called.
                    if (propertiesJson == null || "".equals(propertiesJson)) {
                        return;
                    }
                    new ArrayList();
                    List<PropertyVo> list = (List) WifiLcpDetailActivity.getGson(this.activity).fromJson(propertiesJson, new PropertyListTypeToken30(this).getType());
                    // The parsed list replaces the device's property list, so the reads below
                    // through getProperties().get(i3) index the same list as list.get(i3).
                    WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().setProperties(list);
                    if (list != null && list.size() > 0) {
                        for (int i3 = 0; i3 < list.size(); i3++) {
                            if (TextUtils.equals(list.get(i3).key, "Switch_1")) {
                                WifiLcpDetailActivity.getIconMap(this.activity).put("Switch_1", WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i3).icon);
                                WifiLcpDetailActivity.getValueMap(this.activity).put("Switch_1", CommonUtils.hexToInt(WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i3).value));
                            }
                            if (TextUtils.equals(WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i3).key, "Switch_2")) {
                                WifiLcpDetailActivity.getIconMap(this.activity).put("Switch_2", WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i3).icon);
                                WifiLcpDetailActivity.getValueMap(this.activity).put("Switch_2", CommonUtils.hexToInt(WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i3).value));
                            }
                            if (TextUtils.equals(WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i3).key, "Switch_3")) {
                                WifiLcpDetailActivity.getIconMap(this.activity).put("Switch_3", WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i3).icon);
                                WifiLcpDetailActivity.getValueMap(this.activity).put("Switch_3", CommonUtils.hexToInt(WifiLcpDetailActivity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().get(i3).value));
                            }
                        }
                    }
                    // optString returns an empty string when timingTasks is absent.
                    String tasksJson = statusResult.optString("timingTasks");
                    if (tasksJson != null) {
                        Log.e("wifiDeviceTasks", tasksJson);
                        List<WifiDeviceTaskVo> taskList = (List) WifiLcpDetailActivity.getGson(this.activity).fromJson(tasksJson, new WifiDeviceTaskListType4(this).getType());
                        // The count is reset to zero first, so it reflects only the tasks in this
                        // reply.
                        WifiLcpDetailActivity.setTimingTaskCount(this.activity, 0);
                        // Count active tasks; one-shot tasks past their end time are marked failed
                        if (taskList != null) {
                            for (int i5 = 0; i5 < taskList.size(); i5++) {
                                if (taskList.get(i5).getContent().getRepeat() == 0) {
                                    if (taskList.get(i5).getContent().endTimingTime != null) {
                                        // Worked cases: with serverCurrentTime 1000 and
                                        // endTimingTime 900 the task is marked failed and not
                                        // counted; with endTimingTime 1200 it is marked live and
                                        // counted; a one-shot task with no end time is always
                                        // marked failed. Repeating tasks are always counted, and
                                        // their isFail stays unchanged.
                                        if (taskList.get(i5).serverCurrentTime > taskList.get(i5).getContent().endTimingTime) {
                                            taskList.get(i5).isFail = 1;
                                        } else {
                                            taskList.get(i5).isFail = 0;
                                            WifiLcpDetailActivity wifiLcpDetailActivity6 = this.activity;
                                            WifiLcpDetailActivity.setTimingTaskCount(wifiLcpDetailActivity6, WifiLcpDetailActivity.getTimingTaskCount(wifiLcpDetailActivity6).intValue() + 1);
                                        }
                                    } else {
                                        taskList.get(i5).isFail = 1;
                                    }
                                } else {
                                    WifiLcpDetailActivity wifiLcpDetailActivity6 = this.activity;
                                    WifiLcpDetailActivity.setTimingTaskCount(wifiLcpDetailActivity6, WifiLcpDetailActivity.getTimingTaskCount(wifiLcpDetailActivity6).intValue() + 1);
                                }
                            }
                        }
                        Log.e("timingTaskCount", "" + WifiLcpDetailActivity.getTimingTaskCount(this.activity));
                        // The badge shows the count only when it is positive; otherwise it is
                        // removed from layout with GONE.
                        if (WifiLcpDetailActivity.getTimingTaskCount(this.activity) != null && WifiLcpDetailActivity.getTimingTaskCount(this.activity).intValue() > 0) {
                            WifiLcpDetailActivity.getTimingCountView(this.activity).setText("" + WifiLcpDetailActivity.getTimingTaskCount(this.activity));
                            WifiLcpDetailActivity.getTimingCountView(this.activity).setVisibility(View.VISIBLE);
                        } else {
                            WifiLcpDetailActivity.getTimingCountView(this.activity).setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // A failure returns before the two refresh calls below and before super.
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) this.activity).TAG);
                    return;
                }
                // Reached only when the status block completes, including when timingTasks was
                // absent.
                WifiLcpDetailActivity.refreshDisplay(this.activity);
                WifiLcpDetailActivity.refreshActionButtons(this.activity);
                break;
            case 5:
                WifiLcpDetailActivity.refreshDisplay(this.activity);
                break;
            case 8:
                reply = (String) message.obj;
                WifiLcpDetailActivity wifiLcpDetailActivity7 = this.activity;
                // Case 8 passes the firmware reply, the device id as a string, the device type,
                // the stored primary-user value and the activity's own primary-user check to the
                // firmware update check.
                int primaryUser = WifiLcpDetailActivity.getWifiDevice(wifiLcpDetailActivity7).getPrimaryUser();
                boolean isPrimaryUser = WifiLcpDetailActivity.isPrimaryUser(this.activity);
                FirmwareUtils.checkFirmwareUpdate(wifiLcpDetailActivity7, reply, "" + WifiLcpDetailActivity.getDeviceId(this.activity), WifiLcpDetailActivity.getDeviceType(this.activity), primaryUser, isPrimaryUser);
                break;
            case 9:
                reply = (String) message.obj;
                // The not-associated string, the remote-missing string or the literal "160002" all
                // lead to the same message and close the top activity; any other text goes to
                // showCustomError.
                if (this.activity.getString(R.string.return_txt_user_not_associated).equals(reply) || this.activity.getString(R.string.rf_return_code_remote_unexit).equals(reply) || "160002".equals(reply)) {
                    WifiLcpDetailActivity wifiLcpDetailActivity11 = this.activity;
                    WifiLcpDetailActivity.showMessage(wifiLcpDetailActivity11, wifiLcpDetailActivity11.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                    break;
                } else {
                    WifiLcpDetailActivity.showCustomError(this.activity, reply);
                    break;
                }
            case 12:
                try {
                    String resultObj = (String) message.obj;
                    // Case 12: camera info. A JSON null result comes back from getString as the
                    // text "null", which Gson turns into a null CameraInfoVo, and the check below
                    // then keeps the badge container hidden.
                    String result = new JSONObject(resultObj).getString("result");
                    WifiLcpDetailActivity wifiLcpDetailActivity12 = this.activity;
                    WifiLcpDetailActivity.setCameraInfo(wifiLcpDetailActivity12, (CameraInfoVo) WifiLcpDetailActivity.getGson(wifiLcpDetailActivity12).fromJson(result, CameraInfoVo.class));
                    if (result != null && !"".equals(result) && !"null".equals(result)) {
                        String gwellUserId = WifiLcpDetailActivity.getPrefs(this.activity).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }
                        WifiLcpDetailActivity wifiLcpDetailActivity13 = this.activity;
                        WifiLcpDetailActivity.setCameraInfo(wifiLcpDetailActivity13, (CameraInfoVo) WifiLcpDetailActivity.getGson(wifiLcpDetailActivity13).fromJson(result, CameraInfoVo.class));
                        // The badge container becomes visible only for a result that is neither
                        // empty nor "null".
                        WifiLcpDetailActivity.getBadgeContainer(this.activity).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) this.activity).TAG);
                    return;
                }
                break;
            case 22:
                // Cases 22, 23 and 24 each reset countdown slot 1, 2 or 3: the stored countdown
                // becomes 0, its pending runnable is removed and its label and value are cleared.
                // The other two slots are left untouched.
                WifiLcpDetailActivity.setCountDown1(this.activity, 0L);
                WifiLcpDetailActivity.getHandler(this.activity).removeCallbacks(WifiLcpDetailActivity.countDownTask1(this.activity));
                WifiLcpDetailActivity.getLabelView1(this.activity).setText("");
                WifiLcpDetailActivity.getValueView1(this.activity).setText("");
                break;
            case 23:
                WifiLcpDetailActivity.setCountDown2(this.activity, 0L);
                WifiLcpDetailActivity.getHandler(this.activity).removeCallbacks(WifiLcpDetailActivity.countDownTask2(this.activity));
                WifiLcpDetailActivity.getLabelView2(this.activity).setText("");
                WifiLcpDetailActivity.getValueView2(this.activity).setText("");
                break;
            case 24:
                WifiLcpDetailActivity.setCountDown3(this.activity, 0L);
                WifiLcpDetailActivity.getHandler(this.activity).removeCallbacks(WifiLcpDetailActivity.countDownTask3(this.activity));
                WifiLcpDetailActivity.getLabelView3(this.activity).setText("");
                WifiLcpDetailActivity.getValueView3(this.activity).setText("");
                break;
            case 31:
                // Case 31 is the end point for control failures posted from case 2.
                WifiLcpDetailActivity.showControlResult(this.activity, (String) message.obj);
                break;
            case 10000123:
                // Session invalid: clear credentials and log out
                reply = (String) message.obj;
                Toast.makeText(this.activity, reply, Toast.LENGTH_SHORT).show();
                // The token and userId are overwritten with empty strings rather than removed, and
                // commit stores them synchronously before logout runs.
                WifiLcpDetailActivity.getPrefsEditor(this.activity).putString("token", "");
                WifiLcpDetailActivity.getPrefsEditor(this.activity).putString("userId", "");
                WifiLcpDetailActivity.getPrefsEditor(this.activity).commit();
                CommonUtils.logout(this.activity);
                break;
            default:
                break;
        }
        // Runs after every case that breaks, including unknown codes; only the early returns in
        // cases 0, 4 and 12 skip it.
        super.handleMessage(message);
    }
}
