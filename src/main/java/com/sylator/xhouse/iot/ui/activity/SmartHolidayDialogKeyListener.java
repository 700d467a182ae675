/*
 * Tears down the pending connection when Back is pressed while the holiday settings screen's
 * connect dialog is showing. It dismisses the dialog, cancels the connect timer, disconnects the
 * controller and has the activity close it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class SmartHolidayDialogKeyListener implements DialogInterface.OnKeyListener {
    final SmartSetHolidayActivity activity;

    public SmartHolidayDialogKeyListener(SmartSetHolidayActivity smartSetHolidayActivity) {
        this.activity = smartSetHolidayActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Every other key is left to the dialog's default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        SmartSetHolidayActivity.getConnectDialog(this.activity).dismiss();
        this.activity.cancelConnectTimer();
        SmartSetHolidayActivity.getController(this.activity).disconnect();
        SmartSetHolidayActivity.closeController(this.activity);
        if (SmartSetHolidayActivity.getConnectDialog(this.activity) != null) {
            SmartSetHolidayActivity.getConnectDialog(this.activity).dismiss();
        }
        // Returning false even for Back lets the dialog's own Back handling run as well.
        return false;
    }
}
