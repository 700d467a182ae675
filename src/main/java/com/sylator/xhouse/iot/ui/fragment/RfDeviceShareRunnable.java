/*
 * Runnable that shares a device from the home fragment through one of two server calls. The
 * RF_BLE_EGA and RF_BLE_EGB types with no host id use the Bluetooth-device share call with the
 * device id and validity window. Every other case posts the prepared JSON to
 * rfHost/shareRfDevices. Both calls report to the fragment's handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.text.TextUtils;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

// RF host device sharing, branching on the device type
public final class RfDeviceShareRunnable implements Runnable {
    final String type;
    final String hostId;
    final HomeDeviceFragment host;
    final String deviceId;
    final String validStartTime;
    final String validEndTime;
    final String json;

    public RfDeviceShareRunnable(String type, String hostId, HomeDeviceFragment host,
                                  String deviceId, String validStartTime, String validEndTime, String json) {
        this.type = type;
        this.hostId = hostId;
        this.host = host;
        this.deviceId = deviceId;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
        this.json = json;
    }

    @Override
    public void run() {
        // Example: type RF_BLE_EGA with hostId null or empty takes the Bluetooth share call; the
        // same type with a hostId, or any other type, posts the JSON instead.
        if (type.equals("RF_BLE_EGA") || type.equals("RF_BLE_EGB")) {
            if (TextUtils.isEmpty(hostId)) {
                ApiRequests.shareBluetoothDevice(host.getActivity(), host.mHandler, host.userId, host.token,
                        deviceId, validStartTime, validEndTime, "HomeDeviceFragment");
            } else {
                try {
                    ApiRequests.postJsonRequest(host.userId, host.token, host.mHandler,
                            host.getActivity(), "rfHost/shareRfDevices", 34, 45, json, "HomeDeviceFragment");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Exceptions from the post are caught and printed, so they never leave run.
            try {
                ApiRequests.postJsonRequest(host.userId, host.token, host.mHandler,
                        host.getActivity(), "rfHost/shareRfDevices", 34, 45, json, "HomeDeviceFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
