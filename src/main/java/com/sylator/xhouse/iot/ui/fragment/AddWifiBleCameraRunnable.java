/*
 * When run while the fragment's isSendBleCameraDate flag is still set, closes the loading dialog,
 * cancels the fragment's timer and shows the add-device error dialog with code 4.
 */
package com.sylator.xhouse.iot.ui.fragment;

import util.DeviceAddErrorDialogHelper;

public final class AddWifiBleCameraRunnable implements Runnable {
    final AddWifiDeviceBleFragment owner;

    public AddWifiBleCameraRunnable(AddWifiDeviceBleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.isSendBleCameraDate) {
            owner.dismissLoadingDialog();
            owner.cancelTimer();
            DeviceAddErrorDialogHelper.showAddDeviceError(owner.getActivity(), 4);
            // The flag is cleared last, so running this task again does nothing until the flag is
            // set again.
            owner.isSendBleCameraDate = false;
        }
    }
}
