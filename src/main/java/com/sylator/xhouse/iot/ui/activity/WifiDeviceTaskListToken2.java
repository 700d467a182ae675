/*
 * Gson type token that captures List<WifiDeviceTaskVo> at runtime, so a JSON array can be parsed
 * into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

class WifiDeviceTaskListToken2 extends com.google.gson.reflect.TypeToken<List<WifiDeviceTaskVo>> {
    final BleDetailMessageHandler outer;

    public WifiDeviceTaskListToken2(BleDetailMessageHandler outer) {
        this.outer = outer;
    }

}
