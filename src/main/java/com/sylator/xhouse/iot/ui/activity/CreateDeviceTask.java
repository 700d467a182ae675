/*
 * Runnable that asks the server to share one Bluetooth device over a validity window, passing
 * along the owning activity's handler, user id and token.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class CreateDeviceTask implements Runnable {

    final AddDeviceActivity owner;
    /**
     * Boxed id of the device to share. It is turned into a string with appendLongAndString before
     * the request, so the server receives text, not a number.
     */
    final Long finalBluetoothDeviceId;
    /**
     * Start and end of the share window, passed through unchanged to shareBluetoothDevice.
     */
    final String validStartTime;
    final String validEndTime;

    public CreateDeviceTask(AddDeviceActivity owner, Long finalBluetoothDeviceId, String validStartTime, String validEndTime) {
        this.owner = owner;
        this.finalBluetoothDeviceId = finalBluetoothDeviceId;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
    }

    @Override
    public void run() {
        // The reply goes to the handler from AddDeviceActivity.getHandler, so its result is
        // handled there and not in this task.
        ApiRequests.shareBluetoothDevice(owner, AddDeviceActivity.getHandler(owner), AddDeviceActivity.getUserId(owner),
                AddDeviceActivity.getToken(this.owner),  CameraLogUtils.appendLongAndString(new StringBuilder(), finalBluetoothDeviceId, ""), validStartTime, validEndTime, ((BaseActivity) owner).TAG);
    }
}
