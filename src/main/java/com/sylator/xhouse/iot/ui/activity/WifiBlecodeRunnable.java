/*
 * Runnable that, only when the activity's wifiVersion is 3, sends "1B " followed by the encoded
 * blecode through sendBleCommand; other versions do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class WifiBlecodeRunnable implements Runnable {
    final WifiControlDetailActivity activity;

    public WifiBlecodeRunnable(WifiControlDetailActivity wifiControlDetailActivity) {
        this.activity = wifiControlDetailActivity;
    }

    @Override
    public final void run() {
        if (this.activity.wifiVersion == 3) {
            this.activity.sendBleCommand("1B " + protocol.BleProtocolHelper.encode(this.activity.blecode));
        }
    }
}
