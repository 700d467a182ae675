/*
 * Handles the buttons of the modify-Wi-Fi dialog shown by GsmSmartDevicesSetActivity. Cancel only
 * dismisses the dialog. OK builds an intent for AddWifiDeviceSetBLEActivity from the host's state:
 * BLE flags, bleCode, a connection flag, the device type and the device serialized to JSON. It
 * then starts that screen and dismisses the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class ModifyWifiDialogListener implements DeviceSetDialog1.DialogListener {

    final GsmSmartDevicesSetActivity hostActivity;

    public ModifyWifiDialogListener(GsmSmartDevicesSetActivity activity) {
        this.hostActivity = activity;
    }

    @Override
    public final void onClick(View view) {

        if (view.getId() == R.id.dialog_cancel) {
            GsmSmartDevicesSetActivity.getSetDialogSetWifi(hostActivity).dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            Intent intent = new Intent(hostActivity, AddWifiDeviceSetBLEActivity.class);
            // The two mark calls run before the getters below, so the isBleWifi and isSupportBle
            // values read afterwards include whatever they set.
            if (hostActivity.hasBleControl) {
                GsmSmartDevicesSetActivity.markBleWifi(hostActivity);
                GsmSmartDevicesSetActivity.markSupportBle(hostActivity);
            }
            intent.putExtra("isBleWifi", GsmSmartDevicesSetActivity.getIsBleWifi(hostActivity));
            boolean isConnetc = GsmSmartDevicesSetActivity.getIsSupportBle(hostActivity);
            Log.e("isConnect..", "" + isConnetc);
            // These seven device types always get isSupportBle true, whatever the host flag says.
            // For example "WIFIANDBLE_EGA" gives true, while "WIFIANDBLE_X" falls through and
            // copies getIsSupportBle. TextUtils.equals returns false for a null type, so a null
            // type takes the else branch.
            if (TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(hostActivity), "WIFIANDBLE_PGA")
                    || TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(hostActivity), "WIFIANDBLE_PGB")
                    || TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(hostActivity), "WIFIANDBLE_EGA15")
                    || TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(hostActivity), "WIFIANDBLE_EGA13")
                    || TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(hostActivity), "WIFIANDBLE_EGA")
                    || TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(hostActivity), "WIFIANDBLE_EGB18")
                    || TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(hostActivity), "WIFIANDBLE_EGB")) {
                intent.putExtra("isSupportBle", true);
            } else {
                intent.putExtra("isSupportBle", GsmSmartDevicesSetActivity.getIsSupportBle(hostActivity));
            }


            intent.putExtra("bleCode", hostActivity.blecode);
            Log.e("isConnect..", "" + GsmSmartDevicesSetActivity.isConnected(hostActivity));
            // When the device's Ali record exists and has status 1, isConnect is the host's
            // connection state only if isConnectBle is set, and false otherwise. A null device, a
            // null Ali record or any other status passes the connection state straight through.
            if (GsmSmartDevicesSetActivity.getWifiDevice(hostActivity) != null
                    && GsmSmartDevicesSetActivity.getWifiDevice(hostActivity).getAliDeviceVo() != null
                    && GsmSmartDevicesSetActivity.getWifiDevice(hostActivity).getAliDeviceVo().getStatus() == 1) {
                if (hostActivity.isConnectBle) {
                    intent.putExtra("isConnect", GsmSmartDevicesSetActivity.isConnected(hostActivity));
                } else {
                    intent.putExtra("isConnect", false);
                }
            } else {
                intent.putExtra("isConnect", GsmSmartDevicesSetActivity.isConnected(hostActivity));
            }
            intent.putExtra("intentType", "modifyWifi");
            intent.putExtra("deviceType", GsmSmartDevicesSetActivity.getDeviceType(hostActivity));
            // Gson serializes the whole device for the next screen; a null device becomes the JSON
            // text "null".
            String json = GsmSmartDevicesSetActivity.getGson(hostActivity).toJson(GsmSmartDevicesSetActivity.getWifiDevice(hostActivity));
            intent.putExtra("deviceJson", json);
            hostActivity.startActivity(intent);
            GsmSmartDevicesSetActivity.getSetDialogSetWifi(hostActivity).dismiss();
        }
    }
}
