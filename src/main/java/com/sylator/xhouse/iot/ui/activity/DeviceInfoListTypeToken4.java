/*
 * Gson type token that carries the generic type List<DeviceInfo>, so a JSON array can be parsed
 * into typed DeviceInfo objects; the handler it receives is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

class DeviceInfoListTypeToken4 extends com.google.gson.reflect.TypeToken<List<DeviceInfo>> {
    final WifiBindBarrierHandler wifiBindBarrierHandler;

    public DeviceInfoListTypeToken4(WifiBindBarrierHandler wifiBindBarrierHandler) {
        this.wifiBindBarrierHandler = wifiBindBarrierHandler;
    }
}
