/*
 * Button handler for the assistant-sync dialog on the parameter-setting screen. Cancel just closes
 * the dialog, and clicks on any other view do nothing. OK sends assistenValue only when
 * isSynAssisten is set, as spaced hex through sendFormattedCommand when hasBleControl is true or
 * as the raw value through sendCommand otherwise, then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class SynAssistenDialogListener implements DeviceSetDialog.DialogListener {
    final BleParametersSetList13Activity owner;

    public SynAssistenDialogListener(BleParametersSetList13Activity bleParametersSetList13Activity) {
        this.owner = bleParametersSetList13Activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            owner.deviceSetDialog.dismiss();
        } else if (view.getId() != R.id.dialog_ok) {
        } else {
            if (owner.isSynAssisten) {
                if (owner.hasBleControl) {
                    BleParametersSetList13Activity.sendFormattedCommand(owner, CommonUtils.formatHexSpaced(owner.assistenValue));
                } else {
                    BleParametersSetList13Activity.sendCommand(owner, owner.assistenValue);
                }
            }
            owner.deviceSetDialog.dismiss();
        }
    }
}
