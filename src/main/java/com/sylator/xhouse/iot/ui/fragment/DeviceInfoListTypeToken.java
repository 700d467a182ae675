/*
 * Gson TypeToken subclass that captures the generic type List<DeviceInfo>, so JSON arrays can be
 * parsed into device lists with their element type kept.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceInfoListTypeToken extends TypeToken<List<DeviceInfo>> {
    final HomeDeviceFragment fragment;

    public DeviceInfoListTypeToken(HomeDeviceFragment fragment) {
        this.fragment = fragment;
    }
}
