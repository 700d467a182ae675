package com.sylator.xhouse.iot.ui.activity;

/**
 * Sends the Wi-Fi credentials message to the device once more over UDP.
 */
public final class AddWifiUdpResendTask implements Runnable {
    final AddWifiDeviceFiveActivity activity;
    final String message;

    public AddWifiUdpResendTask(AddWifiDeviceFiveActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        this.activity.udpBuild.sendMessage(this.message);
    }
}
