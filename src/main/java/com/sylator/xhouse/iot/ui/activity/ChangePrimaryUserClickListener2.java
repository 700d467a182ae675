/*
 * Handles the two buttons of the dialog that moves primary-user rights on a device to another
 * bound user. Cancel closes the dialog and clears the activity's add-click flag. OK reads the
 * token, the current user id, the id of the bound user at the activity's current position, the
 * device id and the activity's handler, then posts a JSON body with deviceId, oldPrimaryUserId and
 * newPrimaryUserId. The endpoint path depends on the device type string, and the reply is
 * delivered through the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

/**
 * Holds no state of its own; every value comes from the activity at click time, so the request
 * always uses the list position selected when OK is tapped.
 */
public final class ChangePrimaryUserClickListener2 implements DeviceSetDialog.DialogListener {
    /**
     * Source of all request inputs and the target of dialog dismissal, read through static
     * accessors on the activity class.
     */
    final WifiChangePrimaryUserActivity activity;

    public ChangePrimaryUserClickListener2(WifiChangePrimaryUserActivity wifiChangePrimaryUserActivity) {
        this.activity = wifiChangePrimaryUserActivity;
    }

    @Override
    public final void onClick(View view) {
        // Cancel sends no request; it only dismisses the dialog and resets the flag on the
        // activity.
        if (view.getId() == R.id.dialog_cancel) {
            WifiChangePrimaryUserActivity.getSetDialog(this.activity).dismiss();
            WifiChangePrimaryUserActivity.setClickAdd(this.activity, false);
            return;
        }
        // A click on any view other than cancel or OK does nothing.
        if (view.getId() == R.id.dialog_ok) {
            // Smart gates use the combined wifi/GSM endpoint and skip the pre-request check
            if (TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "WIFI_SMART_GATE") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "GSM_SMART_GATE")) {
                String token = WifiChangePrimaryUserActivity.getToken(this.activity);
                Long userId = WifiChangePrimaryUserActivity.getUserId(this.activity);
                // This lookup sits outside the try block, so a current position outside the
                // bound-user list throws out of onClick instead of being logged.
                Long newPrimaryUserId = ((BindUserVo) WifiChangePrimaryUserActivity.getBindUserVoList(this.activity).get(WifiChangePrimaryUserActivity.getCurPosition(this.activity))).getId();
                Long deviceId = WifiChangePrimaryUserActivity.getDeviceId(this.activity);
                Handler handler = WifiChangePrimaryUserActivity.getHandler(this.activity);
                String tag = this.activity.TAG;
                JSONObject body = new JSONObject();
                try {
                    body.put("deviceId", deviceId);
                    body.put("oldPrimaryUserId", userId);
                    body.put("newPrimaryUserId", newPrimaryUserId);
                    // The arguments 2 and 3 are the same on every endpoint, so the activity's
                    // handler receives the reply in the same form whichever branch sent it.
                    ApiRequests.postJsonRequest(userId, token, handler, this.activity, "wifiAndGsm/changePrimaryUser", 2, 3, body.toString(), tag);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Bluetooth-capable devices use the bluetooth endpoint
            if (TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "BLUETOOTH_CAMERA") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "WIFIANDBLE_EGB18") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "WIFIANDBLE_EGA15") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "WIFIANDBLE_EGA13") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "WIFIANDBLE_EGB") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "WIFIANDBLE_EGA") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "WIFIANDBLE_EGC") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "PARK") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "BLUETOOTH_BleTKM") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "BLUETOOTH_092BLE1") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "BLUETOOTH_SM18BLE") || TextUtils.equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity), "BLUETOOTH_CONTROL_092") || "BLUETOOTH_RD".equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity)) || "BLUETOOTH_AW08".equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity)) || "WIFIANDBLE_PGA".equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity)) || "WIFIANDBLE_PGB".equals(WifiChangePrimaryUserActivity.getDeviceType(this.activity))) {
                String token = WifiChangePrimaryUserActivity.getToken(this.activity);
                Long userId = WifiChangePrimaryUserActivity.getUserId(this.activity);
                Long newPrimaryUserId = ((BindUserVo) WifiChangePrimaryUserActivity.getBindUserVoList(this.activity).get(WifiChangePrimaryUserActivity.getCurPosition(this.activity))).getId();
                Long deviceId = WifiChangePrimaryUserActivity.getDeviceId(this.activity);
                Handler handler = WifiChangePrimaryUserActivity.getHandler(this.activity);
                String tag = this.activity.TAG;
                // When this returns true the click is dropped before any body is built; the
                // smart-gate branch above never makes this call.
                if (ApiRequests.checkRateLimit(handler, this.activity, 3)) {
                    return;
                }
                JSONObject body = new JSONObject();
                try {
                    body.put("deviceId", deviceId);
                    body.put("oldPrimaryUserId", userId);
                    body.put("newPrimaryUserId", newPrimaryUserId);
                    ApiRequests.postJsonRequest(userId, token, handler, this.activity, "bluetooth/changePrimaryUser", 2, 3, body.toString(), tag);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Fallback for every type not matched above, including a null type:
            // TextUtils.equals(null, "X") and "X".equals(null) are both false, so a null type
            // lands here and posts to the wifi endpoint.
            String token = WifiChangePrimaryUserActivity.getToken(this.activity);
            Long userId = WifiChangePrimaryUserActivity.getUserId(this.activity);
            Long newPrimaryUserId = ((BindUserVo) WifiChangePrimaryUserActivity.getBindUserVoList(this.activity).get(WifiChangePrimaryUserActivity.getCurPosition(this.activity))).getId();
            Long deviceId = WifiChangePrimaryUserActivity.getDeviceId(this.activity);
            Handler handler = WifiChangePrimaryUserActivity.getHandler(this.activity);
            String tag = this.activity.TAG;
            if (ApiRequests.checkRateLimit(handler, this.activity, 3)) {
                return;
            }
            JSONObject body = new JSONObject();
            try {
                body.put("deviceId", deviceId);
                body.put("oldPrimaryUserId", userId);
                body.put("newPrimaryUserId", newPrimaryUserId);
                // Same body and reply routing as the other two branches; only the path differs.
                ApiRequests.postJsonRequest(userId, token, handler, this.activity, "wifi/changePrimaryUser", 2, 3, body.toString(), tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
