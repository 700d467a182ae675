/*
 * Posted by DeviceItemClickListener 500 ms after a tap, it clears the host's isResending flag,
 * which reopens the window in which the random code may change.
 */
package com.sylator.xhouse.iot.ui.fragment;

public final class ResendResetRunnable3 implements Runnable {
    final DeviceItemClickListener itemClickListener;

    public ResendResetRunnable3(DeviceItemClickListener deviceItemClickListener) {
        this.itemClickListener = deviceItemClickListener;
    }

    @Override
    public void run() {
        HomeDeviceHandler.getHost(itemClickListener.homeDeviceHandler).isResending = false;
    }
}
