/*
 * Gson type token for List<DeviceInfo>; subclassing keeps the generic element type at runtime so a
 * JSON array can be parsed into DeviceInfo objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceInfoListTypeToken extends TypeToken<List<DeviceInfo>> {
    final PartEgcHandler partEgcHandler;

    public DeviceInfoListTypeToken(PartEgcHandler partEgcHandler) {
        this.partEgcHandler = partEgcHandler;
    }
}
