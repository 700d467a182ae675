/*
 * Gson type token for List<WifiDeviceTaskVo>, so the generic list type survives erasure during
 * deserialization. The handler is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

class WifiDeviceTaskTypeToken4 extends com.google.gson.reflect.TypeToken<List<WifiDeviceTaskVo>> {
    final DoorDetailMessageHandler outer;

    public WifiDeviceTaskTypeToken4(DoorDetailMessageHandler handler) {
        super();
        this.outer = handler;
    }
}
