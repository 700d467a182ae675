/*
 * Gson type token carrying List<WifiDeviceTaskVo>, so a JSON array can be deserialized into typed
 * task objects despite erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiDeviceTaskListToken4 extends TypeToken<List<WifiDeviceTaskVo>> {
    final WifiControlDetailHandler handler;

    public WifiDeviceTaskListToken4(WifiControlDetailHandler handler) {
        super();
        this.handler = handler;
    }
}
