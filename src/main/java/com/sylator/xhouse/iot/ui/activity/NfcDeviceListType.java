package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// Captures the generic list type for JSON parsing
class NfcDeviceListType extends TypeToken<List<DeviceInfo>> {
    final NfcOpenDoorActivity owner;

    /**
     * A subclass is needed because a plain List<DeviceInfo> loses its element type at runtime
     * through erasure.
     */
    public NfcDeviceListType(NfcOpenDoorActivity activity) {
        this.owner = activity;
    }
}
