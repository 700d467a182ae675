/*
 * Supplies BleRemoteCardSyncHelper with device state from AddWifiBleAutoDeviceActivity: token,
 * user id and added device id read from the activity, the BLE id converted from its bleCode, and a
 * fixed connection flag.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.BleRemoteCardSyncHelper;

import protocol.BleProtocolHelper;

public final class BleCardSyncDeviceState implements BleRemoteCardSyncHelper.DeviceState {

    final AddWifiBleAutoDeviceActivity outer;

    public BleCardSyncDeviceState(AddWifiBleAutoDeviceActivity activity) {
        this.outer = activity;
    }

    @Override
    public String getToken() {
        return AddWifiBleAutoDeviceActivity.getToken(this.outer);
    }

    @Override
    public Long getUserId() {
        return AddWifiBleAutoDeviceActivity.getUserId(this.outer);
    }

    @Override
    public String getBleId() {
        return BleProtocolHelper.toBleId(this.outer.bleCode);
    }

    @Override
    public boolean isBleConnected() {
        // Always reports no BLE connection, whatever the activity's actual state.
        return false;
    }

    @Override
    public Long getWifiDeviceId() {
        return AddWifiBleAutoDeviceActivity.getAddDeviceId(this.outer);
    }
}
