/*
 * Handles the buttons of the device-settings confirmation dialog. Cancel dismisses the dialog and
 * clears the activity's submitting flag. OK routes to one of three submit methods chosen by the
 * device model string, and the flag blocks a second submit while one is pending.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class RfDeviceSetDialogListener2 implements DeviceSetDialog.DialogListener {

    final RfDeviceSetActivity owner;

    public RfDeviceSetDialogListener2(RfDeviceSetActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = view.getId();
        if (i == R.id.dialog_cancel) {
            RfDeviceSetActivity.getDialog(owner).dismiss();
            RfDeviceSetActivity.setSubmitting(owner, false);
        } else if (i == R.id.dialog_ok) {
            // Once OK sets the flag, repeated taps do nothing; in this listener only the cancel
            // button clears it.
            if (!RfDeviceSetActivity.isSubmitting(owner)) {
                RfDeviceSetActivity.setSubmitting(owner, true);
                // RF_GH and RF_RGH submit as a gateway, RF_RC and RF_LRC as a remote control, and
                // every other model through submitDevice.
                if (RfDeviceSetActivity.getDeviceModel(owner).equals("RF_GH") || RfDeviceSetActivity.getDeviceModel(owner).equals("RF_RGH")) {
                    RfDeviceSetActivity.submitGateway(owner);
                } else {
                    if (!RfDeviceSetActivity.getDeviceModel(owner).equals("RF_RC") && !RfDeviceSetActivity.getDeviceModel(owner).equals("RF_LRC")) {
                        RfDeviceSetActivity.submitDevice(owner);
                    } else {
                        RfDeviceSetActivity.submitRemoteControl(owner);
                    }
                }
            }
        }
    }
}
