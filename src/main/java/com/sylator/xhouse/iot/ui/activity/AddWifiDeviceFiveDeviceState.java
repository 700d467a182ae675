/*
 * Supplies BleRemoteCardSyncHelper with the device state of the Wi-Fi add activity, reading
 * bleCode, token, user id and Wi-Fi device id from the activity each time a getter is called.
 */
package com.sylator.xhouse.iot.ui.activity;

import protocol.BleProtocolHelper;

import com.sylator.xhouse.iot.common.utils.BleRemoteCardSyncHelper;

public final class AddWifiDeviceFiveDeviceState implements BleRemoteCardSyncHelper.DeviceState {
    final AddWifiDeviceFiveActivity addWifiDeviceFiveActivity;

    public AddWifiDeviceFiveDeviceState(AddWifiDeviceFiveActivity addWifiDeviceFiveActivity) {
        this.addWifiDeviceFiveActivity = addWifiDeviceFiveActivity;
    }

    /**
     * bleId converted from bleCode
     */
    @Override
    public String getBleId() {
        // bleCode is read at call time, so a later change on the activity shows in the next
        // result.
        return BleProtocolHelper.toBleId(addWifiDeviceFiveActivity.bleCode);
    }

    @Override
    public String getToken() {
        return AddWifiDeviceFiveActivity.getToken(addWifiDeviceFiveActivity);
    }

    @Override
    public Long getUserId() {
        return AddWifiDeviceFiveActivity.getUserId(addWifiDeviceFiveActivity);
    }

    @Override
    public Long getWifiDeviceId() {
        return AddWifiDeviceFiveActivity.getWifiDeviceId(addWifiDeviceFiveActivity);
    }

    @Override
    public boolean isBleConnected() {
        // Returns false regardless of any state held by the activity.
        return false;
    }
}
