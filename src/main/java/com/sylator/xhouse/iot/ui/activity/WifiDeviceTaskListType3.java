/*
 * Gson TypeToken subclass that captures List<WifiDeviceTaskVo>, letting a JSON array be parsed
 * into that generic list; the handler is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiDeviceTaskListType3 extends TypeToken<List<WifiDeviceTaskVo>> {
    final WifiLcpDelayListHandler handler;

    public WifiDeviceTaskListType3(WifiLcpDelayListHandler handler) {
        this.handler = handler;
    }
}
