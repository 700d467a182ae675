/*
 * Handles the delete-confirmation dialog for one timing task of a GSM device. Cancel dismisses the
 * dialog; OK asks the server to delete the task whose id comes from the WifiDeviceTaskVo captured
 * when the listener was built.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class GsmTimerTaskDeleteDialogListener implements DeviceSetDialog.DialogListener {
    final GsmDeviceTimerListActivity activity;
    final WifiDeviceTaskVo taskVo;

    public GsmTimerTaskDeleteDialogListener(GsmDeviceTimerListActivity activity, WifiDeviceTaskVo taskVo) {
        this.activity = activity;
        this.taskVo = taskVo;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() != R.id.dialog_cancel) {
            if (view.getId() == R.id.dialog_ok) {
                // OK does not dismiss the dialog here; the result of the request goes to the list
                // activity's handler.
                ApiRequests.deleteGsmDeviceTask(activity, GsmDeviceTimerListActivity.getToken(activity), GsmDeviceTimerListActivity.getUserId(activity), GsmDeviceTimerListActivity.getDeviceId(activity), taskVo.id, GsmDeviceTimerListActivity.getHandler(activity), ((BaseActivity) activity).TAG);
            }
        } else {
            GsmDeviceTimerListActivity.getSetDialog(activity).dismiss();
        }
    }
}
