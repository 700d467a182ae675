/*
 * Gson type token capturing List<DeviceInfo>, so a JSON array can be parsed into that list type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceListType extends TypeToken<List<DeviceInfo>> {
    final GsmNumberRecoveryHandler host;

    public DeviceListType(GsmNumberRecoveryHandler host) {
        this.host = host;
    }
}
