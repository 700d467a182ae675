/*
 * A dialog button listener that only dismisses the dialog it is attached to; onClick never reads
 * the stored settings activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class WifiDevicesDismissListener implements DialogInterface.OnClickListener {
    final WifiDevicesSetActivity setActivity;

    public WifiDevicesDismissListener(WifiDevicesSetActivity wifiDevicesSetActivity) {
        this.setActivity = wifiDevicesSetActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
