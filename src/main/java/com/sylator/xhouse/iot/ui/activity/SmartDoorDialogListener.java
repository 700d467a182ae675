/*
 * Confirms or cancels a setting dialog on the smart door screen. On OK, the activity's
 * assistenValue is written as a BLE command after CommonUtils.formatHexSpaced when hasBleControl
 * is set, or passed to setMenuCode otherwise; then the dialog closes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class SmartDoorDialogListener implements DeviceSetDialog.DialogListener {
    private final WifiBleSmartDoorDetailActivity activity;

    public SmartDoorDialogListener(WifiBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View view) {
        int id = view.getId();
        // Clicks from views other than the OK and cancel buttons return without dismissing the
        // dialog.
        if (id != R.id.dialog_cancel) {
            if (id == R.id.dialog_ok) {
                if (this.activity.hasBleControl) {
                    this.activity.writeBleCommand(com.sylator.xhouse.iot.common.utils.CommonUtils.formatHexSpaced(this.activity.assistenValue));
                } else {
                    this.activity.setMenuCode(this.activity.assistenValue);
                }
                WifiBleSmartDoorDetailActivity.getSetDialog(this.activity).dismiss();
                return;
            }
            return;
        }
        WifiBleSmartDoorDetailActivity.getSetDialog(this.activity).dismiss();
    }
}
