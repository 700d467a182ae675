/*
 * Captures the generic type List<DeviceInfo> at runtime by subclassing TypeToken, so Gson can
 * deserialize a JSON array into device objects.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceListTypeToken extends TypeToken<List<DeviceInfo>> {
    final HomeDeviceHandler homeDeviceHandler;

    public DeviceListTypeToken(HomeDeviceHandler homeDeviceHandler2) {
        this.homeDeviceHandler = homeDeviceHandler2;
    }
}
