/*
 * Gson TypeToken subclass that keeps List<WifiDeviceTaskVo> at runtime for deserialization; it
 * holds the WifiBleSmartDoorDetailHandler passed to its constructor.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

/**
 * Captures the generic type List<WifiDeviceTaskVo>.
 */
class WifiTaskListTypeToken2 extends com.google.gson.reflect.TypeToken<List<WifiDeviceTaskVo>> {
    final WifiBleSmartDoorDetailHandler handler;


    public WifiTaskListTypeToken2(WifiBleSmartDoorDetailHandler handler) {
        this.handler = handler;
    }
}
