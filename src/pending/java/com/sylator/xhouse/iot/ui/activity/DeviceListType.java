package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Subclassing keeps List<DeviceInfo> in the class signature, so reflection can read it despite
 * erasure.
 */
class DeviceListType extends JsonTypeToken<List<DeviceInfo>> {
    final GsmNumberRecoveryHandler host;

    public DeviceListType(GsmNumberRecoveryHandler host) {
        this.host = host;
    }
}
