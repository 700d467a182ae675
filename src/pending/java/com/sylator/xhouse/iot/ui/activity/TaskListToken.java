package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import json.JsonTypeToken;

/**
 * Supplies the List<WifiDeviceTaskVo> generic type for parsing; the handler is only stored.
 */
class TaskListToken extends JsonTypeToken<List<WifiDeviceTaskVo>> {
    final WifiSocketHandler wifiSocketHandler;

    public TaskListToken(WifiSocketHandler wifisockethandlerVar) {
        super();
        wifiSocketHandler = wifisockethandlerVar;
    }
}
