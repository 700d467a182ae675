package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

/**
 * Binds com.google.gson.reflect.TypeToken to List<DeviceInfo> and keeps only the given handler.
 */
class DeviceListToken extends com.google.gson.reflect.TypeToken<List<DeviceInfo>> {
    final LoraDeviceSetHandler handler;

    public DeviceListToken(LoraDeviceSetHandler handler) {
        this.handler = handler;
    }
}
