/*
 * Gson type token that keeps the generic type List<DeviceInfo> so a JSON array can be parsed into
 * typed device objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceInfoListToken extends TypeToken<List<DeviceInfo>> {
    final LoraHostSetHandler owner;

    public DeviceInfoListToken(LoraHostSetHandler loraHostSetHandler) {
        owner = loraHostSetHandler;
    }
}
