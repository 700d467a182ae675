/*
 * Runnable that resends a command string through the home fragment's sendLastCmd, but only while
 * the fragment reports its home BLE link as connected; otherwise the command is dropped.
 */
package com.sylator.xhouse.iot.ui.fragment;

// Retry last command
public final class RetryCommandRunnable implements Runnable {
    final HomeDeviceFragment homeFragment;
    final String retryCmd;

    public RetryCommandRunnable(HomeDeviceFragment fragment, String retryCmd) {
        this.homeFragment = fragment;
        this.retryCmd = retryCmd;
    }

    @Override
    public void run() {
        if (HomeDeviceFragment.isHomeBleConnected(this.homeFragment)) {
            this.homeFragment.sendLastCmd(this.retryCmd);
        }
    }
}
