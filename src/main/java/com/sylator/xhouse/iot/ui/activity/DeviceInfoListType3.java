/*
 * Gson TypeToken subclass that captures List<DeviceInfo> so the generic type is kept for JSON
 * parsing.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceInfoListType3 extends TypeToken<List<DeviceInfo>> {

    final BleCamerCardNoActivity activity;

    public DeviceInfoListType3(BleCamerCardNoActivity activity) {
        this.activity = activity;
    }
}
