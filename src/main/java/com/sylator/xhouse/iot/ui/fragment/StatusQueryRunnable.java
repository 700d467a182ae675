/*
 * Runnable that, while the home BLE link is connected, sends "32 " plus the trimmed home device id
 * through the fragment's static sendBleHex; for example, id " A1B2 " becomes "32 A1B2".
 */
package com.sylator.xhouse.iot.ui.fragment;

// Status query for the home bluetooth device
public final class StatusQueryRunnable implements Runnable {
    final HomeDeviceFragment homeFragment;

    public StatusQueryRunnable(HomeDeviceFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void run() {
        if (HomeDeviceFragment.isHomeBleConnected(this.homeFragment)) {
            String deviceId = HomeDeviceFragment.getHomeBleId(this.homeFragment);
            HomeDeviceFragment.sendBleHex("32 " + deviceId.trim());
        }
    }
}
