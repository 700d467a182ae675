/*
 * Subclasses Gson's TypeToken so its getType() describes a List of WifiDeviceTaskVo for parsing,
 * and keeps the WifiSocketHandler it receives.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class TaskListToken extends TypeToken<List<WifiDeviceTaskVo>> {
    final WifiSocketHandler wifiSocketHandler;

    public TaskListToken(WifiSocketHandler wifisockethandlerVar) {
        super();
        wifiSocketHandler = wifisockethandlerVar;
    }
}
