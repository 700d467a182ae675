/*
 * Processes replies for LoraDeviceDetailActivity, choosing the branch by message.what: 0 carries
 * the device-detail JSON, 1 an error text, 12 camera info, 22 a success to announce, 23 an error
 * text, and 102 triggers logout. For the detail reply it copies device fields and the properties
 * list into the activity through its static setters. It then rebuilds the operate-log list,
 * queries the device status, checks firmware for a primary user and finally refreshes the views.
 * An exception in the 0 or 12 branch is logged and the method returns early, so
 * super.handleMessage is skipped.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import helper.StatusParser;
import firmware.update.FirmwareUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoraDeviceDetailHandler extends Handler {

    final LoraDeviceDetailActivity owner;
    public LoraDeviceDetailHandler(LoraDeviceDetailActivity activity) {
        super();
        this.owner = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                if (what == 12 ) {
                    try {
                        String response = (String) message.obj;
                        // getString throws if the reply has no result key, which jumps to the
                        // catch and returns before the camera info is set.
                        String result = new JSONObject(response).getString("result");
                        LoraDeviceDetailActivity.setCameraInfo(owner,
                                (CameraInfoVo) LoraDeviceDetailActivity.getGson(owner).fromJson(result, CameraInfoVo.class));
                        // The camera button is shown, and isCameraInfo set, only when result is a
                        // non-empty string other than the literal "null".
                        if (result != null && !"".equals(result) && !"null".equals(result)) {
                            owner.isCameraInfo = true;
                            LoraDeviceDetailActivity.getSp(owner).getString("gwellUserId", "");

                            LoraDeviceDetailActivity.setCameraInfo(owner,
                                    (CameraInfoVo) LoraDeviceDetailActivity.getGson(owner).fromJson(result, CameraInfoVo.class));
                            LoraDeviceDetailActivity.getImgBtnCamera(owner).setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                        return;
                    }

                } else if (what == 22) {
                    String successText = owner.getString(R.string.nbdevice_set_psw_txt_set_success);
                    LoraDeviceDetailActivity activity = owner;
                    int defaultValue = LoraDeviceDetailActivity.DEFAULT_VALUE;
                    activity.showToastShort(successText);
                    // After the success toast, LoraDeviceDetailRunnable is posted on the
                    // activity's handler to run 500 ms later.
                    LoraDeviceDetailActivity.getHandler(owner).postDelayed(new LoraDeviceDetailRunnable(this), 500);
                }else if (what == 23){
                    String errorMessage = (String) message.obj;
                    LoraDeviceDetailActivity activity = owner;
                    int defaultValue = LoraDeviceDetailActivity.DEFAULT_VALUE;
                    activity.showToastShort(errorMessage);

                }else if (what == 102) {
                    CommonUtils.logout(owner);
                }
            } else {
                String errorMessage = (String) message.obj;
                // Three replies count as the user no longer being linked: either of the two
                // resource strings or the code "160028". Each one shows the same not-associated
                // toast.
                if (owner.getString(R.string.return_txt_user_not_associated).equals(errorMessage) ||
                        owner.getString(R.string.rf_return_code_remote_unexit).equals(errorMessage) || "160028".equals(errorMessage)) {
                    String notAssociatedText = owner.getString(R.string.return_txt_user_not_associated);
                    LoraDeviceDetailActivity activity = owner;
                    int defaultValue = LoraDeviceDetailActivity.DEFAULT_VALUE;
                    activity.showToastShort(notAssociatedText);
                    // Calls ActivityStackManager.finishAllExceptMain, then finishes this activity
                    // as well.
                    ActivityStackManager.getInstance().finishAllExceptMain();
                    owner.finish();
                } else {
                    LoraDeviceDetailActivity activity = owner;
                    int defaultValue = LoraDeviceDetailActivity.DEFAULT_VALUE;
                    activity.showToastShort(errorMessage);
                }

            }
        } else {
            String response = (String) message.obj;
            try {
                JSONObject root = new JSONObject(response);
                // getJSONObject throws if result is missing or is not an object, so nothing below
                // runs. The optString calls that follow return an empty string for absent keys
                // instead of failing.
                JSONObject deviceJson = root.getJSONObject("result");
                LoraDeviceDetailActivity.setAlias(owner, deviceJson.optString("deviceAlias"));
                deviceJson.optString("deviceName");
                LoraDeviceDetailActivity.setDeviceNo(owner, deviceJson.optString("deviceNo"));
                owner.hostNo = deviceJson.optString("hostNo");
                owner.hostNos = deviceJson.optString("hostNos");
                Log.e("hostNo",owner.hostNo);
                LoraDeviceDetailActivity.setDeviceType(owner, deviceJson.optString("deviceType"));
                deviceJson.optString("firmwareVersion");
                LoraDeviceDetailActivity.setLoraHostId(owner, deviceJson.optLong("hostId"));
                LoraDeviceDetailActivity.setPrimaryUser(owner, deviceJson.optInt("isPrimary"));
                LoraDeviceDetailActivity.setModel(owner, deviceJson.optString("model"));
                deviceJson.optInt("status"); // 获取设备状态
                // getJSONArray throws when properties is absent, which also skips the log list,
                // the status query and the view update.
                JSONArray properties = deviceJson.getJSONArray("properties"); // 获取属性数组
                if (!(properties == null || "".equals(properties) || properties.length() <= 0)) { // 检查属性数组
                    // Each entry has a key and a value, and unknown keys are ignored. For
                    // AlarmType and AlarmTime the value must be numeric, or getInt throws.
                    for (int index = 0; index < properties.length(); index++) {
                        JSONObject property = properties.getJSONObject(index);
                        String key = property.getString("key");
                        if (key.equals("Battery")) { // 获取电池信息
                            LoraDeviceDetailActivity.setBattery(owner, property.getString("value"));
                        } else if (key.equals("Place")) { // 获取地点信息
                            LoraDeviceDetailActivity.setPlace(owner, property.getString("value"));
                        } else if (key.equals("DefenceStatus")) { // 获取防御状态
                            LoraDeviceDetailActivity.setDefenceStatus(owner, property.getString("value"));
                        } else if (key.equals("AlarmType")) { // 获取报警类型
                            LoraDeviceDetailActivity.setLoraAlarmType(owner, property.getInt("value"));
                        } else if (key.equals("AlarmTime")) { // 获取报警时间
                            LoraDeviceDetailActivity.setLoraAlarmTime(owner, property.getInt("value"));
                        } else if (key.equals("Icon")) { // 获取图标
                            LoraDeviceDetailActivity.setIcon(owner, property.getString("value"));
                        } else if(key.equals("Switch_1")) {
                            String hexString = property.getString("value");
                            // The Switch_1 value is a string passed to StatusParser.parse, and its
                            // result replaces deviceStatus.
                            owner.deviceStatus = StatusParser.parse(hexString);
                        }
                    }

                }

                // getString throws when loraOperateLogs is missing.
                String loraOperateLogs = deviceJson.getString("loraOperateLogs");
                // The list is created when absent and emptied otherwise, so an empty
                // loraOperateLogs string leaves an empty list rather than stale entries.
                if (LoraDeviceDetailActivity.getLogList(owner) == null) {
                    LoraDeviceDetailActivity.setLogList(owner, new ArrayList<>());
                } else {
                    LoraDeviceDetailActivity.getLogList(owner).clear();
                }
                if (!(loraOperateLogs == null || "".equals(loraOperateLogs))) {
                    // A non-empty value is parsed by Gson into a new list of the type given by
                    // LoraOperateLogListType, replacing the cleared list.
                    LoraDeviceDetailActivity.setLogList(owner,
                            (List) LoraDeviceDetailActivity.getGson(owner).fromJson(loraOperateLogs, new LoraOperateLogListType(this).getType()));
                }

                LoraDeviceDetailActivity.queryDeviceStatus(owner);
                // Firmware is checked only when isPrimary was 1. The stored value comes from
                // optInt, which gives 0 when the key is absent.
                if (LoraDeviceDetailActivity.getPrimaryUser(owner).intValue() == 1) {
                    // Both getUpgradeVersionInfoResult and hostType are read with getString, so a
                    // primary user's reply lacking either one throws and skips updateViews.
                    String upgradeInfo = deviceJson.getString("getUpgradeVersionInfoResult");
                    FirmwareUtils.checkVersionUpdate(owner, LoraDeviceDetailActivity.getPrimaryUser(owner),
                            upgradeInfo,
                            "" + LoraDeviceDetailActivity.getLoraHostId(owner),
                            deviceJson.getString("hostType"));
                }

                LoraDeviceDetailActivity.updateViews(owner); // 更新视图
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("error", e.toString());
                return;
            }
        }
        // Reached only when no branch returned early; messages with any other what code fall
        // straight through to here.
        super.handleMessage(message);
    }

}
