/*
 * Handles the buttons of the settings dialog on the TKM detail screen. Cancel only dismisses the
 * dialog, while OK queries the Bluetooth card list for this device and then dismisses it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class TkmDialogClickListener implements DeviceSetDialog.DialogListener {
    final BleTKMDetailActivity activity;

    public TkmDialogClickListener(BleTKMDetailActivity bleTKMDetailActivity) {
        this.activity = bleTKMDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            BleTKMDetailActivity.getSetDialog(this.activity).dismiss();
        } else if (id == R.id.dialog_ok) {
            // When getPrimaryUser() returns 1 the query passes Boolean.FALSE and 20, and any other
            // value passes Boolean.TRUE and 23, so the two cases reach the activity's handler with
            // different arguments.
            if (BleTKMDetailActivity.getBluetoothControl(this.activity).getPrimaryUser() == 1) {
                ApiRequests.queryBluetoothCardList(this.activity, BleTKMDetailActivity.getUserId(this.activity), BleTKMDetailActivity.getToken(this.activity), "" + BleTKMDetailActivity.getBluetoothDeviceId(this.activity), Boolean.FALSE, BleTKMDetailActivity.getHandler(this.activity), 20, this.activity.TAG);
            } else {
                ApiRequests.queryBluetoothCardList(this.activity, BleTKMDetailActivity.getUserId(this.activity), BleTKMDetailActivity.getToken(this.activity), "" + BleTKMDetailActivity.getBluetoothDeviceId(this.activity), Boolean.TRUE, BleTKMDetailActivity.getHandler(this.activity), 23, this.activity.TAG);
            }
            BleTKMDetailActivity.getSetDialog(this.activity).dismiss();
        }
    }
}
