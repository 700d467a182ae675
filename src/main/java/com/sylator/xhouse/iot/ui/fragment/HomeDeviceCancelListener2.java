/*
 * Dialog cancel listener that disconnects the home fragment's BLE connection whenever the dialog
 * it is attached to is cancelled.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.DialogInterface;

public final class HomeDeviceCancelListener2 implements DialogInterface.OnCancelListener {
    final HomeDeviceFragment fragment;

    public HomeDeviceCancelListener2(HomeDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        fragment.disconnectHomeBle();
    }
}
