/*
 * Handles the confirm dialog for changing a device's Wi-Fi on WifiDevicesSetActivity. Cancel
 * dismisses it. OK releases any held BLE control and opens AddWifiDeviceSetBLEActivity in
 * modifyWifi mode, then dismisses the dialog. The launch carries the device type, the BLE flags,
 * the connection state and the device serialized to JSON.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class WifiDevicesSetDialogListener implements DeviceSetDialog1.DialogListener {
    final WifiDevicesSetActivity devicesSetActivity;

    public WifiDevicesSetDialogListener(WifiDevicesSetActivity activity) {
        this.devicesSetActivity = activity;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1.DialogListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            WifiDevicesSetActivity.getSetDialogSetWifi(this.devicesSetActivity).dismiss();
        } else if (id == R.id.dialog_ok) {
            WifiDevicesSetActivity wifiDevicesSetActivity = this.devicesSetActivity;
            Intent intent = new Intent(this.devicesSetActivity, AddWifiDeviceSetBLEActivity.class);
            WifiDevicesSetActivity wifiDevicesSetActivity2 = this.devicesSetActivity;
            // BLE control is released and the BLE state reset only when this screen holds BLE
            // control, and this happens before the next activity starts.
            if (wifiDevicesSetActivity2.hasBleControl) {
                WifiDevicesSetActivity.releaseBleControl(wifiDevicesSetActivity2);
                WifiDevicesSetActivity.resetBleState(this.devicesSetActivity);
            }
            intent.putExtra("isBleWifi", WifiDevicesSetActivity.isBleWifi(this.devicesSetActivity));
            Log.e("isConnect..", "" + WifiDevicesSetActivity.isSupportBle(this.devicesSetActivity));
            // These seven WIFIANDBLE types always get isSupportBle true, and any other type passes
            // the activity's own value. For example, WIFIANDBLE_EGB gives true, while an unlisted
            // type whose isSupportBle is false gives false.
            if (TextUtils.equals(WifiDevicesSetActivity.getDeviceType(this.devicesSetActivity), "WIFIANDBLE_PGA") || TextUtils.equals(WifiDevicesSetActivity.getDeviceType(this.devicesSetActivity), "WIFIANDBLE_PGB") || TextUtils.equals(WifiDevicesSetActivity.getDeviceType(this.devicesSetActivity), "WIFIANDBLE_EGA15") || TextUtils.equals(WifiDevicesSetActivity.getDeviceType(this.devicesSetActivity), "WIFIANDBLE_EGA13") || TextUtils.equals(WifiDevicesSetActivity.getDeviceType(this.devicesSetActivity), "WIFIANDBLE_EGA") || TextUtils.equals(WifiDevicesSetActivity.getDeviceType(this.devicesSetActivity), "WIFIANDBLE_EGB18") || TextUtils.equals(WifiDevicesSetActivity.getDeviceType(this.devicesSetActivity), "WIFIANDBLE_EGB")) {
                intent.putExtra("isSupportBle", true);
            } else {
                intent.putExtra("isSupportBle", WifiDevicesSetActivity.isSupportBle(this.devicesSetActivity));
            }
            intent.putExtra("bleCode", this.devicesSetActivity.blecode);
            Log.e("isConnect..", "" + WifiDevicesSetActivity.isConnect(this.devicesSetActivity));
            // For a device whose AliDeviceVo status is 1, isConnect is forwarded only when
            // isConnectBle is set and is false otherwise. With no device, no AliDeviceVo or any
            // other status, the activity's isConnect passes unchanged. getStatus must not return
            // null here, because intValue is called on it.
            if (WifiDevicesSetActivity.getDevice(this.devicesSetActivity) != null && WifiDevicesSetActivity.getDevice(this.devicesSetActivity).getAliDeviceVo() != null && WifiDevicesSetActivity.getDevice(this.devicesSetActivity).getAliDeviceVo().getStatus().intValue() == 1) {
                WifiDevicesSetActivity wifiDevicesSetActivity3 = this.devicesSetActivity;
                if (wifiDevicesSetActivity3.isConnectBle) {
                    intent.putExtra("isConnect", WifiDevicesSetActivity.isConnect(wifiDevicesSetActivity3));
                } else {
                    intent.putExtra("isConnect", false);
                }
            } else {
                intent.putExtra("isConnect", WifiDevicesSetActivity.isConnect(this.devicesSetActivity));
            }
            intent.putExtra("intentType", "modifyWifi");
            intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(this.devicesSetActivity));
            // The device is serialized with the activity's Gson instance, so a null device becomes
            // the JSON text null.
            intent.putExtra("deviceJson", WifiDevicesSetActivity.getGson(this.devicesSetActivity).toJson(WifiDevicesSetActivity.getDevice(this.devicesSetActivity)));
            this.devicesSetActivity.startActivity(intent);
            // The dialog is closed only after the intent has been handed to startActivity.
            WifiDevicesSetActivity.getSetDialogSetWifi(this.devicesSetActivity).dismiss();
        }
    }
}
