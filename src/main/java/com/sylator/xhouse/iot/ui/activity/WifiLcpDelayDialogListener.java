/*
 * Handles the two buttons of the delay-task dialog on WifiLcpDelayListActivity. Cancel dismisses
 * the dialog, and OK posts a DelayTaskSendRunnable to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class WifiLcpDelayDialogListener implements DeviceSetDialog.DialogListener {
    final WifiLcpDelayListActivity this$0;
    /**
     * This is the task the dialog was opened for. The runnable receives this listener, so it can
     * reach the task.
     */
    final WifiDeviceTaskVo val$taskVo;

    public WifiLcpDelayDialogListener(WifiLcpDelayListActivity wifiLcpDelayListActivity, WifiDeviceTaskVo wifiDeviceTaskVo) {
        this.this$0 = wifiLcpDelayListActivity;
        this.val$taskVo = wifiDeviceTaskVo;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            WifiLcpDelayListActivity.getSetDialog(this.this$0).dismiss();
        } else if (id == R.id.dialog_ok) {
            // Posting defers the send to a later pass of the handler's queue. OK does not dismiss
            // the dialog here.
            WifiLcpDelayListActivity.getHandler(this.this$0).post(new DelayTaskSendRunnable(this));
        }
    }
}
