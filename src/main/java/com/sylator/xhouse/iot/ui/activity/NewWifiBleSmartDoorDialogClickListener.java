/*
 * Dialog button handler that finishes the Wi-Fi BLE smart door detail activity and then dismisses
 * the dialog, whichever button index is pressed.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class NewWifiBleSmartDoorDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final NewWifiBleSmartDoorDetailActivity activity;

    public NewWifiBleSmartDoorDialogClickListener(NewWifiBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        activity.finish();
        dialog.dismiss();
    }
}
