/*
 * On click, asks the device account manager to delete one fixed device identifier and hands the
 * outcome to a DeleteDeviceListener, which only logs it.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.view.View;

import com.sylator.xhouse.iot.jiefeng.DeviceAccountManager;

public final class DeleteDeviceClickListener implements View.OnClickListener {
    final DevQuickConnectActivity activity;

    public DeleteDeviceClickListener(DevQuickConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceAccountManager.getInstance().deleteDev("cb2c1dc5395013db", new DeleteDeviceListener(this));
    }
}
