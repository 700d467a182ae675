/*
 * Handles button clicks from the device-settings dialog shown by BleParametersSetActivity. Cancel
 * only dismisses the dialog. OK first sends the activity's assistenValue when isSynAssisten is
 * set, then dismisses. The listener reads the activity's dialog, flags and value directly, so
 * those must be set before the dialog is shown.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class BleParametersDialogListener implements DeviceSetDialog.DialogListener {

    final BleParametersSetActivity activity;

    public BleParametersDialogListener(BleParametersSetActivity bleParametersSetActivity) {
        this.activity = bleParametersSetActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any view id other than cancel or OK has no effect and leaves the dialog open.
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            this.activity.deviceSetDialog.dismiss();
            return;
        }
        if (id == R.id.dialog_ok) {
            BleParametersSetActivity bleParametersSetActivity = this.activity;
            if (bleParametersSetActivity.isSynAssisten) {
                // Over Bluetooth when available, otherwise through the server
                if (bleParametersSetActivity.hasBleControl) {
                    // The value is formatted by CommonUtils.formatHexSpaced before it is written
                    // as a Bluetooth command.
                    BleParametersSetActivity.writeBleCommand(bleParametersSetActivity, CommonUtils.formatHexSpaced(bleParametersSetActivity.assistenValue));
                } else {
                    BleParametersSetActivity.requestSetAssisten(bleParametersSetActivity, bleParametersSetActivity.assistenValue);
                }
            }
            // The dialog is dismissed whether or not a value was sent, so a false isSynAssisten
            // just closes it.
            this.activity.deviceSetDialog.dismiss();
        }
    }
}
