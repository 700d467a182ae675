/*
 * When run, clears the isResending flag on the fragment reached through the given BLE device click
 * listener.
 */
package com.sylator.xhouse.iot.ui.fragment;

public final class ResendResetRunnable implements Runnable {

    public ResendResetRunnable(BleDeviceItemClickListener bleDeviceItemClickListener){
        this.bleDeviceItemClickListener = bleDeviceItemClickListener;
    }

    final BleDeviceItemClickListener bleDeviceItemClickListener;

    @Override
    public void run() {
        bleDeviceItemClickListener.fragment.isResending = false;
    }

}
