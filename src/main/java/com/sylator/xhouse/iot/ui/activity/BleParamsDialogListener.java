/*
 * Handles the two buttons of the BLE parameter dialog. Cancel only dismisses. OK sends the
 * assistant value when isSynAssisten is set, then dismisses. The value goes over BLE after
 * formatHexSpaced when hasBleControl is true, and otherwise over the network unchanged.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class BleParamsDialogListener implements DeviceSetDialog.DialogListener {

    final BleParametersSetListActivity owner;

    public BleParamsDialogListener(BleParametersSetListActivity bleParametersSetListActivity) {
        owner = bleParametersSetListActivity;
    }

    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            owner.deviceSetDialog.dismiss();
        } else if (id == R.id.dialog_ok) {
            if (owner.isSynAssisten) {
                if (owner.hasBleControl) {
                    BleParametersSetListActivity.sendAssistenOverBle(owner, CommonUtils.formatHexSpaced(owner.assistenValue));
                } else {
                    BleParametersSetListActivity.sendAssistenOverNetwork(owner, owner.assistenValue);
                }
            }
            // The dialog closes after OK even when isSynAssisten is false and nothing was sent.
            owner.deviceSetDialog.dismiss();
        }
    }
}
