/*
 * Gson TypeToken that captures the generic type List<WifiDeviceTaskVo>, so a JSON array can be
 * parsed into that element type despite type erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiDeviceTaskListToken3 extends TypeToken<List<WifiDeviceTaskVo>> {
    final BleSmartDoorEga17DetailHandler host;

    public WifiDeviceTaskListToken3(BleSmartDoorEga17DetailHandler bleSmartDoorEga17DetailHandler) {
        this.host = bleSmartDoorEga17DetailHandler;
    }
}
