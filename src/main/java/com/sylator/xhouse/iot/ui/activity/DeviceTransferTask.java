/*
 * Runnable that calls ApiRequests.changeLoraPrimaryUser when type equals "LORA_TRANSFER" and
 * changeWifiPrimaryUser for any other type, null included. Either call gets the old primary user
 * id, the AddDeviceActivity's own user id, token, handler and tag, and the device number.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class DeviceTransferTask implements Runnable {
    final AddDeviceActivity host;
    final Long oldPrimaryUserId;
    final String deviceId;
    final String type;
    public DeviceTransferTask(AddDeviceActivity activity, Long userId, String type, String deviceNo) {
        host = activity;
        this.oldPrimaryUserId = userId;
        this.type = type;
        deviceId = deviceNo;
    }

    @Override
    public void run() {
        if (TextUtils.equals(type, "LORA_TRANSFER")) {
            ApiRequests.changeLoraPrimaryUser(host, AddDeviceActivity.getHandler(host), oldPrimaryUserId, AddDeviceActivity.getUserId(host), AddDeviceActivity.getToken(
                    host), deviceId, host.TAG);
        } else {
            ApiRequests.changeWifiPrimaryUser(host, AddDeviceActivity.getHandler(host), oldPrimaryUserId,
                    AddDeviceActivity.getUserId(host), AddDeviceActivity.getToken(host), deviceId, host.TAG); }
    }
}
