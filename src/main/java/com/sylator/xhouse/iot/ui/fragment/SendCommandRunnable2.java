/*
 * Runnable that sends a command through the home fragment's sendLastCmd only while the fragment
 * reports its home BLE link as connected; when the link is down, run does nothing.
 */
package com.sylator.xhouse.iot.ui.fragment;

// Sends a command while the home bluetooth device is connected
public final class SendCommandRunnable2 implements Runnable {
    final HomeDeviceFragment homeFragment;
    final String cmd;

    public SendCommandRunnable2(HomeDeviceFragment fragment, String cmd) {
        this.homeFragment = fragment;
        this.cmd = cmd;
    }

    @Override
    public void run() {
        if (HomeDeviceFragment.isHomeBleConnected(this.homeFragment)) {
            this.homeFragment.sendLastCmd(this.cmd);
        }
    }
}
