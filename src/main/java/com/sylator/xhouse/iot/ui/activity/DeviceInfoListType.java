/*
 * A Gson type token for List<DeviceInfo>. Subclassing TypeToken keeps the generic element type at
 * runtime, so a JSON array can be read into DeviceInfo objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceInfoListType extends TypeToken<List<DeviceInfo>> {
    final ShareDeviceListActivity activity;

    public DeviceInfoListType( ShareDeviceListActivity activity){
        this.activity = activity;
    }
}
