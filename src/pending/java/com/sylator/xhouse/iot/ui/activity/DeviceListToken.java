package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

/**
 * Binds q4.a_2 to List<DeviceInfo> and keeps only the given handler.
 */
class DeviceListToken extends q4.a_2<List<DeviceInfo>> {
    final LoraDeviceSetHandler handler;

    public DeviceListToken(LoraDeviceSetHandler handler) {
        this.handler = handler;
    }
}
