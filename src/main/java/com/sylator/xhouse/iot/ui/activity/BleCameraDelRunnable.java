/*
 * Deferred task that requests deletion of the bluetooth device through ApiRequests, passing the
 * user id, control id and token, with results going to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class BleCameraDelRunnable implements Runnable {

    final BleCameraDialogListener owner;

    public BleCameraDelRunnable(BleCameraDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final BleCameraSetActivity activity = owner.owner;
        // The isdel flag is read when the task runs, not when it was posted.
        if (activity.isdel) {
            Long userId = BleCameraSetActivity.getUserId(activity);
            String token = BleCameraSetActivity.getToken(owner.owner);
            Long lockId = BleCameraSetActivity.getBluetoothControl(owner.owner).getId();
            ApiRequests.deleteBluetoothDevice(2, 3, activity, BleCameraSetActivity.getHandler(owner.owner), userId, lockId, token, ((BaseActivity) owner.owner).TAG);
        }
    }
}
