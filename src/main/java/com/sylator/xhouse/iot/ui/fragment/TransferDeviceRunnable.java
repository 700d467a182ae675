/*
 * Runnable that makes the home fragment's current user the primary user of a device. The
 * LORA_TRANSFER type calls the LoRa primary-user change, and every other type calls the Wi-Fi one.
 * Both calls take the old primary user id, the fragment's user id and token, and the device id,
 * and both report to the fragment's handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.text.TextUtils;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

// Change the primary user of a device
public final class TransferDeviceRunnable implements Runnable {
    final String type;
    final HomeDeviceFragment host;
    final Long oldPrimaryUserId;
    final String deviceId;

    public TransferDeviceRunnable(HomeDeviceFragment fragment, Long oldPrimaryUserId, String type,
                                  String deviceId) {
        this.type = type;
        this.host = fragment;
        this.oldPrimaryUserId = oldPrimaryUserId;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        // TextUtils.equals accepts null, so a null type falls through to the Wi-Fi branch instead
        // of throwing.
        if (TextUtils.equals(this.type, "LORA_TRANSFER")) {
            ApiRequests.changeLoraPrimaryUser(
                    host.getActivity(),
                    host.mHandler,
                    oldPrimaryUserId,
                    host.userId,
                    host.token,
                    deviceId,
                    "HomeDeviceFragment"
            );
        } else {
            ApiRequests.changeWifiPrimaryUser(
                    host.getActivity(),
                    host.mHandler,
                    oldPrimaryUserId,
                    host.userId,
                    host.token,
                    deviceId,
                    "HomeDeviceFragment"
            );
        }
    }
}
