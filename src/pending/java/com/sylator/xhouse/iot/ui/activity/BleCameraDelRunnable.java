package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.HttpUtils;

public final class BleCameraDelRunnable implements Runnable {

    final BleCameraDialogListener owner;

    public BleCameraDelRunnable(BleCameraDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final BleCameraSetActivity activity = owner.activity;
        // The delete request is sent only if isdel is still true when this runs. The device id
        // goes out as lockId and results return through the activity handler.
        if (activity.isdel) {
            Long userId = BleCameraSetActivity.getUserId(activity);
            String token = BleCameraSetActivity.getToken(owner.activity);
            Long lockId = BleCameraSetActivity.getDevice(owner.activity).getId();
            HttpUtils.deleteBluetoothDevice(2, 3, activity, BleCameraSetActivity.getHandler(owner.activity), userId, lockId, token, ((BaseActivity) owner.activity).TAG);
        }
    }
}
