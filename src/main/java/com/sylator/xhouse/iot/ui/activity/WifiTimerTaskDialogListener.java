/*
 * Handles the buttons of a dialog that deletes one timer task. Cancel dismisses the dialog. OK
 * picks a delete path by the activity's device type: a JSON POST for the two gate types, an RF
 * task delete for EGA/EGB, a BLE DELTASK command for WIFIANDBLE_EGC, and a generic Wi-Fi task
 * delete otherwise. Replies to the HTTP paths arrive through the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class WifiTimerTaskDialogListener implements DeviceSetDialog.DialogListener {
    final WifiDeviceTimerListActivity this$0;
    /**
     * This is the task captured when the dialog was built, and its id and taskId fields feed the
     * delete requests.
     */
    final WifiDeviceTaskVo val$taskVo;

    public WifiTimerTaskDialogListener(WifiDeviceTimerListActivity wifiDeviceTimerListActivity, WifiDeviceTaskVo wifiDeviceTaskVo) {
        this.this$0 = wifiDeviceTimerListActivity;
        this.val$taskVo = wifiDeviceTaskVo;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            WifiDeviceTimerListActivity.getSetDialog(this.this$0).dismiss();
        } else if (id == R.id.dialog_ok) {
            // TextUtils.equals returns false for a null device type, so a null type falls through
            // every branch to the final generic delete.
            if (TextUtils.equals("WIFI_SMART_GATE", WifiDeviceTimerListActivity.getDeviceType(this.this$0)) || TextUtils.equals("GSM_SMART_GATE", WifiDeviceTimerListActivity.getDeviceType(this.this$0))) {
                WifiDeviceTimerListActivity activity = this.this$0;
                String token = WifiDeviceTimerListActivity.getToken(activity);
                Long userId = WifiDeviceTimerListActivity.getUserId(this.this$0);
                Long deviceId = WifiDeviceTimerListActivity.getDeviceId(this.this$0);
                long deviceTaskId = this.val$taskVo.id;
                Handler handler = WifiDeviceTimerListActivity.getHandler(this.this$0);
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("deviceId", deviceId);
                    jSONObject.put("deviceTaskId", deviceTaskId);
                    jSONObject.put("userId", userId);
                    // The body carries deviceId, deviceTaskId and userId. The integers 2 and 3 are
                    // passed to postJsonRequest unchanged, and any exception only prints a stack
                    // trace.
                    ApiRequests.postJsonRequest(userId, token, handler, activity, "wifiAndGsm/delWifiAndGsmDeviceTask", 2, 3, jSONObject.toString(), this.this$0.TAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals("RF_BLE_EGA", WifiDeviceTimerListActivity.getDeviceType(this.this$0)) || TextUtils.equals("RF_BLE_EGB", WifiDeviceTimerListActivity.getDeviceType(this.this$0))) {
                // Without stored device JSON nothing is sent. Otherwise the JSON is parsed into a
                // WifiDevice to take the device number from its AliDeviceVo.
                if (WifiDeviceTimerListActivity.getWifiDeviceJson(this.this$0) != null) {
                    ApiRequests.deleteRfDeviceTask(this.val$taskVo.id, this.this$0, WifiDeviceTimerListActivity.getHandler(this.this$0), WifiDeviceTimerListActivity.getUserId(this.this$0), WifiDeviceTimerListActivity.getToken(this.this$0), ((WifiDevice) WifiDeviceTimerListActivity.getGson(this.this$0).fromJson(WifiDeviceTimerListActivity.getWifiDeviceJson(this.this$0), WifiDevice.class)).getAliDeviceVo().getDeviceNo(), this.this$0.TAG);
                }
            } else if (TextUtils.equals("WIFIANDBLE_EGC", WifiDeviceTimerListActivity.getDeviceType(this.this$0))) {
                // The record id is kept on the activity, while the BLE command below uses the
                // task's separate taskId field.
                this.this$0.taskId = this.val$taskVo.id;
                try {
                    JSONObject taskObject = new JSONObject();
                    taskObject.put("taskId", this.val$taskVo.taskId);
                    taskObject.put("taskType", "TIMING");
                    // Resulting shape: bleCode, type DELTASK, and an object holding taskId and
                    // taskType TIMING.
                    JSONObject bleRequest = new JSONObject();
                    bleRequest.put("bleCode", WifiDeviceTimerListActivity.getBleCode(this.this$0));
                    bleRequest.put("type", "DELTASK");
                    bleRequest.put("object", taskObject);
                    String bleRequestJson = bleRequest.toString();
                    Log.e("message", bleRequestJson);
                    // The command goes to the activity's BLE service via sendCommandLater. Any
                    // exception in this block is swallowed, so no command and no message follow.
                    WifiDeviceTimerListActivity.getBleService(this.this$0).sendCommandLater(bleRequestJson);
                } catch (Exception e) {
                }
            } else {
                // Any other type, including null, deletes by device id and task id through the
                // generic Wi-Fi task call.
                ApiRequests.deleteWifiDeviceTask(this.this$0, WifiDeviceTimerListActivity.getToken(this.this$0), WifiDeviceTimerListActivity.getUserId(this.this$0), WifiDeviceTimerListActivity.getDeviceId(this.this$0), this.val$taskVo.id, WifiDeviceTimerListActivity.getHandler(this.this$0), this.this$0.TAG);
            }
        }
    }
}
