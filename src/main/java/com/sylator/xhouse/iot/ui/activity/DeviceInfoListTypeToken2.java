/*
 * A Gson TypeToken that captures the generic type List<DeviceInfo>, so Gson can parse a JSON array
 * into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

class DeviceInfoListTypeToken2 extends com.google.gson.reflect.TypeToken<List<DeviceInfo>> {

    final BleCamerCardNoAddActivity activity;

    public DeviceInfoListTypeToken2(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        this.activity = bleCamerCardNoAddActivity;
    }
}
