/*
 * Runnable that ends a pending Bluetooth camera data send if it fires while isSendBleCameraDate is
 * still true. It closes the BLE connection, dismisses the disconnect dialog if shown, cancels the
 * connect timer, hides the progress dialog and shows add-device error 4.
 */
package com.sylator.xhouse.iot.ui.activity;

import util.DeviceAddErrorDialogHelper;

public final class PartEgcSendRunnable2 implements Runnable {

    public PartEgcSendRunnable2(PartEGCActivity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        if (outer.isSendBleCameraDate) {
            outer.closeBleConn();
            if (PartEGCActivity.getDialogDeConnectd(outer) != null && PartEGCActivity.getDialogDeConnectd(outer).isShowing()) {
                PartEGCActivity.getDialogDeConnectd(outer).dismiss();
                PartEGCActivity.getDialogDeConnectd(outer).cancel();
            }
            outer.cancleConnectTimer();
            outer.hindProDialog();
            DeviceAddErrorDialogHelper.showAddDeviceError(outer, 4);

            // Clearing the flag makes later runs do nothing until the flag is set again.
            outer.isSendBleCameraDate = false;
        }
    }

    final PartEGCActivity outer;
}
