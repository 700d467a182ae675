/*
 * Confirm dialog for sending assistenValue. On OK the value is sent only when isSynAssisten is
 * set, and hasBleControl chooses between the controller path and the menu-setting path. The dialog
 * is dismissed in every OK case, and cancel only dismisses it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import firmware.update.HexUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class BleParamsDialogListener2 implements DialogListener {

    final BleParametersCNSetListActivity activity;

    public BleParamsDialogListener2(BleParametersCNSetListActivity bleParametersCNSetListActivity) {
        this.activity = bleParametersCNSetListActivity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            this.activity.deviceSetDialog.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            BleParametersCNSetListActivity bleParametersCNSetListActivity = this.activity;
            // With isSynAssisten false, OK just closes the dialog and sends nothing.
            if (bleParametersCNSetListActivity.isSynAssisten) {
                if (bleParametersCNSetListActivity.hasBleControl) {
                    BleParametersCNSetListActivity bleParametersCNSetListActivity2 = this.activity;
                    // On the controller path the value is first rendered by
                    // HexUtils.formatHexSpaced into spaced hex text, and that text is what
                    // sendBytesToController receives.
                    BleParametersCNSetListActivity.sendBytesToController(bleParametersCNSetListActivity2, HexUtils.formatHexSpaced(bleParametersCNSetListActivity2.assistenValue));
                } else {
                    BleParametersCNSetListActivity bleParametersCNSetListActivity3 = this.activity;
                    // Without hasBleControl the raw assistenValue goes to sendMenuSetting with no
                    // hex formatting.
                    BleParametersCNSetListActivity.sendMenuSetting(bleParametersCNSetListActivity3, bleParametersCNSetListActivity3.assistenValue);
                }
            }
            this.activity.deviceSetDialog.dismiss();
        }
    }
}
