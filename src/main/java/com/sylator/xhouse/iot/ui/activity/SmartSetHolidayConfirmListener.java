/*
 * Dialog button handler for the holiday settings screen. It closes the disconnect dialog if shown,
 * closes the controller, cancels the connect timer, then dismisses the connect dialog if it
 * exists.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class SmartSetHolidayConfirmListener implements DialogInterface.OnClickListener {

    final SmartSetHolidayActivity owner;

    public SmartSetHolidayConfirmListener(SmartSetHolidayActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (null != SmartSetHolidayActivity.getDialogDeConnectd(owner)) {
            SmartSetHolidayActivity.getDialogDeConnectd(owner).dismiss();
        }

        // The controller and timer are shut down whether or not either dialog exists.
        SmartSetHolidayActivity.closeController(owner);
        owner.cancelConnectTimer();
        if (null != SmartSetHolidayActivity.getConnectDialog(owner)) {
            SmartSetHolidayActivity.getConnectDialog(owner).dismiss();
        }

    }
}
