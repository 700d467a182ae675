/*
 * Adapts AddWifiDeviceTwoBLEActivity to the BleRemoteCardSyncHelper.DeviceState interface. Each
 * getter reads the host at the moment it is called, so the sync helper sees the current id, token,
 * user, Wi-Fi device and connection state, not values copied at construction.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.BleRemoteCardSyncHelper;

import protocol.BleProtocolHelper;

public final class BleDeviceStateProvider implements BleRemoteCardSyncHelper.DeviceState {
    final AddWifiDeviceTwoBLEActivity host;

    public BleDeviceStateProvider(AddWifiDeviceTwoBLEActivity host) {
        this.host = host;
    }

    @Override
    public final String getBleId() {
        // The raw bleCode is passed through BleProtocolHelper.encodeId again on every call.
        return BleProtocolHelper.encodeId(this.host.bleCode);
    }

    @Override
    public final String getToken() {
        return AddWifiDeviceTwoBLEActivity.getToken(this.host);
    }

    @Override
    public final Long getUserId() {
        return AddWifiDeviceTwoBLEActivity.getUserId(this.host);
    }

    @Override
    public final Long getWifiDeviceId() {
        return AddWifiDeviceTwoBLEActivity.getWifiDeviceId(this.host);
    }

    @Override
    public final boolean isBleConnected() {
        // Asks the host's BLE manager directly instead of using a cached flag.
        return AddWifiDeviceTwoBLEActivity.getBleManager(this.host).isConnected();
    }
}
