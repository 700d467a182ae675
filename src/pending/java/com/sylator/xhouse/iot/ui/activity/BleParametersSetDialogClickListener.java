/*
 * Handles a button press in the parameters dialog, whatever its index. It closes mLinkedDialog if
 * present, sends the BLE config and calls onConfigSent. Only after that does it close
 * mLinkedDialog1 if present. Either dialog may be null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleParametersSetDialogClickListener
        implements
        DialogInterface.OnClickListener {

    final BleParametersSetList13Activity activity;

    public BleParametersSetDialogClickListener(BleParametersSetList13Activity bleParametersSetList13Activity) {
        this.activity = bleParametersSetList13Activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (null != activity.mLinkedDialog) {
            activity.mLinkedDialog.dismiss();
        }
        activity.sendBleConfigData();
        activity.onConfigSent();

        if (null != activity.mLinkedDialog1) {
            activity.mLinkedDialog1.dismiss();
        }
    }
}
