/*
 * Handles the buttons of the parameter-set dialog for BleParametersSetList13Activity. Cancel only
 * closes the dialog. OK records isSetRemote from the device type, sends command "30" with the
 * host's bleId, then closes the dialog. Other view ids do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.BleParametersSetDialog;

import protocol.BleProtocolHelper;

public final class BleParametersDialogListener2 implements BleParametersSetDialog.DialogListener {
    final BleParametersSetList13Activity host;

    public BleParametersDialogListener2(BleParametersSetList13Activity bleParametersSetList13Activity) {
        this.host = bleParametersSetList13Activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            BleParametersSetList13Activity.getSetDialog(this.host).dismiss();
            return;
        }
        if (id == R.id.dialog_ok) {
            // BLUETOOTH_EGB18 sets isSetRemote to 1 and BLUETOOTH_EGA14 or BLUETOOTH_EGA17 set it
            // to 0. Any other type leaves the previous value.
            if (TextUtils.equals(this.host.deviceType, "BLUETOOTH_EGB18")) {
                this.host.isSetRemote = 1;
            } else if (TextUtils.equals(this.host.deviceType, "BLUETOOTH_EGA14") || TextUtils.equals(this.host.deviceType, "BLUETOOTH_EGA17")) {
                this.host.isSetRemote = 0;
            }
            // With hasBleControl, the text is sent at once with a space, for example bleId " 1234
            // " gives "30 1234". Otherwise "30" is joined to the encoded trimmed id and sent
            // through the delayed path.
            if (this.host.hasBleControl) {
                BleParametersSetList13Activity.sendCommand(this.host, "30 " + this.host.bleId.trim());
            } else {
                BleParametersSetList13Activity.sendCommandAfterDelay(this.host, "30" + BleProtocolHelper.encodeCommand(host.bleId.trim()));
            }
            // The dialog closes after the command is issued on either path.
            BleParametersSetList13Activity.getSetDialog(this.host).dismiss();
        }
    }
}
