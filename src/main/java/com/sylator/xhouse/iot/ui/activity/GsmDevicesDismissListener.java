/*
 * Dialog button listener that just dismisses the dialog it belongs to, whichever button index i is
 * clicked.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class GsmDevicesDismissListener implements DialogInterface.OnClickListener {

    final GsmSmartDevicesSetActivity owner;

    public GsmDevicesDismissListener(GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity) {
        owner = gsmSmartDevicesSetActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
