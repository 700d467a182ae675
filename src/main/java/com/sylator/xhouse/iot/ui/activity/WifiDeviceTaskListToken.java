/*
 * Gson type token whose subclass keeps the generic List<WifiDeviceTaskVo> at runtime, letting
 * fromJson return a list of that element type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiDeviceTaskListToken extends TypeToken<List<WifiDeviceTaskVo>> {
    final DoorDetailHandler doorDetailHandler;

    public WifiDeviceTaskListToken(DoorDetailHandler doorDetailHandler) {
        this.doorDetailHandler = doorDetailHandler;
    }
}
