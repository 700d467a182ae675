/*
 * Runnable that acts only while the home fragment is connecting over BLE to a known device. It
 * then disconnects, clears that device's door status in the adapter and shows a toast; otherwise
 * it returns without effect.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.R;

public final class BluetoothDisconnectRunnable implements Runnable {
    final HomeDeviceFragment homeFragment;

    public BluetoothDisconnectRunnable(HomeDeviceFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void run() {
        if (!HomeDeviceFragment.isHomeBleConnecting(homeFragment)) {
            return;
        }
        if (HomeDeviceFragment.getHomeBleDevice(homeFragment) == null) {
            return;
        }
        // The id is read before disconnectHomeBle runs. A null id skips only the adapter update,
        // and the toast is still shown.
        Long id = HomeDeviceFragment.getHomeBleDevice(homeFragment).getId();
        homeFragment.disconnectHomeBle();
        if (id != null) {
            homeFragment.mAdapter.setDoorStatus(id, null);
        }
        homeFragment.showToast(homeFragment.mActivity.getString(R.string.lock_bluetooth_txt_bluetooth_out));
    }
}
