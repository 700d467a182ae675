/*
 * Runnable that asks the server to share one Bluetooth device for a start and end time. It passes
 * the home fragment's activity, handler, user id and token, so the reply arrives on that handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

// Share bluetooth device
public final class ShareBluetoothDeviceRunnable implements Runnable {
    final HomeDeviceFragment host;
    final Long finalBluetoothDeviceId;
    final String validStartTime;
    final String validEndTime;

    public ShareBluetoothDeviceRunnable(HomeDeviceFragment fragment, Long bluetoothDeviceId, String startTime, String endTime) {
        this.host = fragment;
        this.finalBluetoothDeviceId = bluetoothDeviceId;
        this.validStartTime = startTime;
        this.validEndTime = endTime;
    }

    @Override
    public void run() {
        // The Long id goes through CameraLogUtils.appendToString with a fresh StringBuilder and an
        // empty string to build the text id that the share call receives.
        ApiRequests.shareBluetoothDevice(
                host.getActivity(),
                host.mHandler,
                host.userId,
                host.token,
                CameraLogUtils.appendToString(new StringBuilder(), finalBluetoothDeviceId, ""),
                validStartTime,
                validEndTime,
                "HomeDeviceFragment");
    }
}
