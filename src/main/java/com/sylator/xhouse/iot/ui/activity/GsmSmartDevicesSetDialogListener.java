/*
 * Handles clicks in the device settings dialog: cancel only closes it, while OK closes it and then
 * removes the device by a route chosen from the activity's device type, its primary-user value and
 * its Bluetooth flags. Depending on the route it posts BleMessage(0, 0) on the default EventBus,
 * sends a delete command through the activity's sendCommand, or calls one of four ApiRequests
 * delete methods with the activity's handler, user id, token and tag. Every value it branches on
 * is read from the activity at click time.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class GsmSmartDevicesSetDialogListener implements DeviceSetDialog.DialogListener {
    final GsmSmartDevicesSetActivity activity;

    public GsmSmartDevicesSetDialogListener(GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity) {
        this.activity = gsmSmartDevicesSetActivity;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View view) {
        GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity = this.activity;
        int id = view.getId();
        // Cancel and OK both dismiss the dialog first; any other view id falls through and does
        // nothing.
        if (id == R.id.dialog_cancel) {
            GsmSmartDevicesSetActivity.getSetDialog(gsmSmartDevicesSetActivity).dismiss();
        } else if (id != R.id.dialog_ok) {
        } else {
            GsmSmartDevicesSetActivity.getSetDialog(gsmSmartDevicesSetActivity).dismiss();
            // These eleven listed types skip this whole block and fall through to the primary-user
            // check below; every other type is removed inside this block, and each of its branches
            // returns.
            if (!"WIFIANDBLE_EGC".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"BLUETOOTH_EGB18".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"BLUETOOTH_EGA14".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_EGB18".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_EGA13".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_EGA15".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_EGB".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_PGB".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_EGA".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_PGA".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"BLUETOOTH_EGA17".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity))) {
                // For these four Wi-Fi types, only a primary user of a device with isBleWifi set
                // goes to the EventBus; every other case ends in the same deleteWifiDevice call.
                if ("WIFI_CONTROL".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) || "WIFI_S6_PRO".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) || "WIFI_SM18_03".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) || "WIFI_SM05_02".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity))) {
                    // getPrimaryUser is unboxed, so the device record must carry a non-null value;
                    // only the value 1 takes the primary-user branch, here and in the check
                    // further down.
                    if (GsmSmartDevicesSetActivity.getWifiDevice(gsmSmartDevicesSetActivity).getPrimaryUser().intValue() == 1) {
                        Log.e("isBleWifi", GsmSmartDevicesSetActivity.getIsBleWifi(gsmSmartDevicesSetActivity) + "...");
                        // With isBleWifi set, BleMessage(0, 0) is posted and no server request is
                        // made from this method.
                        if (GsmSmartDevicesSetActivity.getIsBleWifi(gsmSmartDevicesSetActivity)) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new BleMessage(0, 0));
                            return;
                        }
                        // The request is keyed by the id of the device's AliDeviceVo, so
                        // getWifiDevice and its AliDeviceVo must both be non-null on this path.
                        String token = GsmSmartDevicesSetActivity.getToken(gsmSmartDevicesSetActivity);
                        Long userId = GsmSmartDevicesSetActivity.getUserId(gsmSmartDevicesSetActivity);
                        Long aliDeviceId = GsmSmartDevicesSetActivity.getWifiDevice(gsmSmartDevicesSetActivity).getAliDeviceVo().getId();
                        ApiRequests.deleteWifiDevice(2, 3, gsmSmartDevicesSetActivity, GsmSmartDevicesSetActivity.getHandler(gsmSmartDevicesSetActivity), userId, aliDeviceId, token, gsmSmartDevicesSetActivity.TAG);
                        return;
                    }
                    String token = GsmSmartDevicesSetActivity.getToken(gsmSmartDevicesSetActivity);
                    Long userId = GsmSmartDevicesSetActivity.getUserId(gsmSmartDevicesSetActivity);
                    Long aliDeviceId = GsmSmartDevicesSetActivity.getWifiDevice(gsmSmartDevicesSetActivity).getAliDeviceVo().getId();
                    ApiRequests.deleteWifiDevice(2, 3, gsmSmartDevicesSetActivity, GsmSmartDevicesSetActivity.getHandler(gsmSmartDevicesSetActivity), userId, aliDeviceId, token, gsmSmartDevicesSetActivity.TAG);
                    return;
                } else if (!"WIFI_SMART_GATE".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"GSM_SMART_GATE".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity))) {
                    if ("PARK".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity))) {
                        String token = GsmSmartDevicesSetActivity.getToken(gsmSmartDevicesSetActivity);
                        Long userId = GsmSmartDevicesSetActivity.getUserId(gsmSmartDevicesSetActivity);
                        // PARK uses the activity's own deviceId rather than the device record, so
                        // getWifiDevice is never read on this path.
                        Long deviceId = gsmSmartDevicesSetActivity.deviceId;
                        ApiRequests.deletePark(gsmSmartDevicesSetActivity, GsmSmartDevicesSetActivity.getHandler(gsmSmartDevicesSetActivity), userId, deviceId, token, gsmSmartDevicesSetActivity.TAG);
                        return;
                    }
                    String token = GsmSmartDevicesSetActivity.getToken(gsmSmartDevicesSetActivity);
                    Long userId = GsmSmartDevicesSetActivity.getUserId(gsmSmartDevicesSetActivity);
                    Long aliDeviceId = GsmSmartDevicesSetActivity.getWifiDevice(gsmSmartDevicesSetActivity).getAliDeviceVo().getId();
                    ApiRequests.deleteWifiDevice(2, 3, gsmSmartDevicesSetActivity, GsmSmartDevicesSetActivity.getHandler(gsmSmartDevicesSetActivity), userId, aliDeviceId, token, gsmSmartDevicesSetActivity.TAG);
                    return;
                } else {
                    // WIFI_SMART_GATE and GSM_SMART_GATE are the only types sent to
                    // deleteWifiAndGsmDevice.
                    String token = GsmSmartDevicesSetActivity.getToken(gsmSmartDevicesSetActivity);
                    Long userId = GsmSmartDevicesSetActivity.getUserId(gsmSmartDevicesSetActivity);
                    Long aliDeviceId = GsmSmartDevicesSetActivity.getWifiDevice(gsmSmartDevicesSetActivity).getAliDeviceVo().getId();
                    ApiRequests.deleteWifiAndGsmDevice(2, 3, gsmSmartDevicesSetActivity, GsmSmartDevicesSetActivity.getHandler(gsmSmartDevicesSetActivity), userId, aliDeviceId, token, gsmSmartDevicesSetActivity.TAG);
                    return;
                }
            }
            // Only the eleven types excluded above reach this point; a non-primary user of any of
            // them skips this block and goes to deleteBluetoothDevice at the end.
            if (GsmSmartDevicesSetActivity.getWifiDevice(gsmSmartDevicesSetActivity).getPrimaryUser().intValue() == 1) {
                // For a primary user, WIFIANDBLE_EGC and the three BLUETOOTH_ types enter this
                // block, while the seven remaining WIFIANDBLE_ types go to the hasBleControl check
                // further down.
                if (!"WIFIANDBLE_EGB18".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_EGA13".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_EGA15".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_EGB".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_PGB".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_EGA".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity)) && !"WIFIANDBLE_PGA".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity))) {
                    // BLUETOOTH_EGB18, BLUETOOTH_EGA14 and BLUETOOTH_EGA17 always hand off through
                    // BleMessage(0, 0), whatever hasBleControl holds.
                    if (!"WIFIANDBLE_EGC".equals(GsmSmartDevicesSetActivity.getDeviceType(gsmSmartDevicesSetActivity))) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new BleMessage(0, 0));
                        return;
                    }
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), gsmSmartDevicesSetActivity.hasBleControl, "", "hasBleControl...");
                    // With hasBleControl set, WIFIANDBLE_EGC is removed by a Bluetooth command
                    // instead of a request; isDel is raised before the command goes out, so it is
                    // already set whenever sendCommand or anything it triggers reads it. bleId
                    // must be non-null and is trimmed, so a bleId of " 12 " sends "FF 12".
                    if (gsmSmartDevicesSetActivity.hasBleControl) {
                        gsmSmartDevicesSetActivity.isDel = true;
                        gsmSmartDevicesSetActivity.sendCommand("FF " + gsmSmartDevicesSetActivity.bleId.trim());
                        return;
                    }
                    // Without Bluetooth control, WIFIANDBLE_EGC falls back to the same
                    // deleteWifiDevice request as the Wi-Fi types.
                    String token = GsmSmartDevicesSetActivity.getToken(gsmSmartDevicesSetActivity);
                    Long userId = GsmSmartDevicesSetActivity.getUserId(gsmSmartDevicesSetActivity);
                    Long aliDeviceId = GsmSmartDevicesSetActivity.getWifiDevice(gsmSmartDevicesSetActivity).getAliDeviceVo().getId();
                    ApiRequests.deleteWifiDevice(2, 3, gsmSmartDevicesSetActivity, GsmSmartDevicesSetActivity.getHandler(gsmSmartDevicesSetActivity), userId, aliDeviceId, token, gsmSmartDevicesSetActivity.TAG);
                    return;
                } else if (gsmSmartDevicesSetActivity.hasBleControl) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BleMessage(0, 0));
                    return;
                } else {
                    String token = GsmSmartDevicesSetActivity.getToken(gsmSmartDevicesSetActivity);
                    Long userId = GsmSmartDevicesSetActivity.getUserId(gsmSmartDevicesSetActivity);
                    Long aliDeviceId = GsmSmartDevicesSetActivity.getWifiDevice(gsmSmartDevicesSetActivity).getAliDeviceVo().getId();
                    ApiRequests.deleteWifiDevice(2, 3, gsmSmartDevicesSetActivity, GsmSmartDevicesSetActivity.getHandler(gsmSmartDevicesSetActivity), userId, aliDeviceId, token, gsmSmartDevicesSetActivity.TAG);
                    return;
                }
            }
            // Non-primary users of any of the eleven types end here, and even the WIFIANDBLE_
            // types are removed through deleteBluetoothDevice.
            Long userId = GsmSmartDevicesSetActivity.getUserId(gsmSmartDevicesSetActivity);
            String token = GsmSmartDevicesSetActivity.getToken(gsmSmartDevicesSetActivity);
            Long aliDeviceId = GsmSmartDevicesSetActivity.getWifiDevice(gsmSmartDevicesSetActivity).getAliDeviceVo().getId();
            ApiRequests.deleteBluetoothDevice(2, 3, gsmSmartDevicesSetActivity, GsmSmartDevicesSetActivity.getHandler(gsmSmartDevicesSetActivity), userId, aliDeviceId, token, gsmSmartDevicesSetActivity.TAG);
        }
    }
}
