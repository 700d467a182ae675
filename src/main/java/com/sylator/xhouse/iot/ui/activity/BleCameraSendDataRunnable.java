/*
 * Runs as the timeout for sending data to a BLE camera. If isSendBleCameraDate is still set, it
 * closes the connect dialog, marks the link disconnected, drops it, cancels the connect timer,
 * shows add-device error 4 and hides the progress dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import util.DeviceAddErrorDialogHelper;

 public final class BleCameraSendDataRunnable implements Runnable {
        final BleCameraDetailActivity cameraActivity;

        public BleCameraSendDataRunnable(BleCameraDetailActivity bleCameraDetailActivity) {
            cameraActivity =bleCameraDetailActivity;
        }

        @Override
        public void run() {
            if(cameraActivity.isSendBleCameraDate) {
                if(cameraActivity.getConnectDialog()!=null)
                    cameraActivity.getConnectDialog().dismiss();
                cameraActivity.setConnect(false);
                cameraActivity.disconnectBle();
                cameraActivity.cancelConnectTimer();
                DeviceAddErrorDialogHelper.showAddDeviceError(cameraActivity,4);
                cameraActivity.hindProDialog();
                // Clearing the flag makes any later run do nothing until a new send sets it again.
                cameraActivity.isSendBleCameraDate=false;
            }
        }
    }
