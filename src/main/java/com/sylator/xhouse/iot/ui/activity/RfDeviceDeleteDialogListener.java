/*
 * Handles the two buttons of the delete dialog on the RF device list. Cancel dismisses the dialog.
 * Ok either deletes or unbinds the device captured at construction, depending on the captured
 * type.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class RfDeviceDeleteDialogListener implements DeviceSetDialog.DialogListener {
    final RfDeleteDeviceListActivity activity;
    final int type;
    final RfDeviceVo rfDeviceVo;

    public RfDeviceDeleteDialogListener(RfDeleteDeviceListActivity rfDeleteDeviceListActivity, int i, RfDeviceVo rfDeviceVo) {
        this.activity = rfDeleteDeviceListActivity;
        this.type = i;
        this.rfDeviceVo = rfDeviceVo;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            RfDeleteDeviceListActivity.getDeleteDialog(this.activity).dismiss();
        } else if (id == R.id.dialog_ok) {
            // On type 0, a device type exactly equal to "RF_RC" goes to deleteRemoteControl and
            // any other type goes to deleteDevice; getDeviceType must not return null. Any
            // non-zero type unbinds instead.
            if (this.type == 0) {
                if (this.rfDeviceVo.getDeviceType().equals("RF_RC")) {
                    RfDeleteDeviceListActivity.deleteRemoteControl(this.activity, this.rfDeviceVo);
                } else {
                    RfDeleteDeviceListActivity.deleteDevice(this.activity, this.rfDeviceVo);
                }
            } else {
                RfDeleteDeviceListActivity.unbindDevice(this.activity, this.rfDeviceVo);
            }
        }
    }
}
