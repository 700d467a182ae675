package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.view.View;

import com.sylator.xhouse.iot.jiefeng.DeviceAccountManager;

/**
 * Deletes the device the screen was opened for (its presenter's devId); DeleteDeviceListener only
 * logs the result.
 */
public final class DeleteDeviceClickListener implements View.OnClickListener {
    final DevQuickConnectActivity activity;

    public DeleteDeviceClickListener(DevQuickConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceAccountManager.getInstance().deleteDev(DevQuickConnectActivity.getPresenter(activity).getDevId(),
                new DeleteDeviceListener(this));
    }
}
