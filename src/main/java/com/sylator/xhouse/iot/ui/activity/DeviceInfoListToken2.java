/*
 * A Gson type token that keeps the generic type List<DeviceInfo> at runtime, so a JSON array can
 * be parsed into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceInfoListToken2 extends TypeToken<List<DeviceInfo>> {
    final Ble092AddPwdCardActivity activity;

    public DeviceInfoListToken2(Ble092AddPwdCardActivity ble092AddPwdCardActivity) {
        super();
        this.activity = ble092AddPwdCardActivity;
    }
}
