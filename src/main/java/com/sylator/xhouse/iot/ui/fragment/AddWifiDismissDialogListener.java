/*
 * Dialog button listener that closes the fragment's disconnect dialog, read through the static
 * getter, when that dialog exists; the button index is ignored.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.DialogInterface;

public final class AddWifiDismissDialogListener implements DialogInterface.OnClickListener {
    final AddWifiDeviceBleFragment fragment;

    public AddWifiDismissDialogListener(AddWifiDeviceBleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null dialog is skipped, so a tap after the dialog was cleared does nothing.
        if (AddWifiDeviceBleFragment.getDialogDeConnectd(fragment) != null) {
            AddWifiDeviceBleFragment.getDialogDeConnectd(fragment).dismiss();
        }
    }
}
