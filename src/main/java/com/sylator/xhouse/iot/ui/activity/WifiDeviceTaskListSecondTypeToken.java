/*
 * Gson type token for List<WifiDeviceTaskVo>, used to parse a JSON array of device tasks. It only
 * stores the door detail handler it is given.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

class WifiDeviceTaskListSecondTypeToken extends com.google.gson.reflect.TypeToken<List<WifiDeviceTaskVo>> {
    final WifiAndGsmDoorDetailHandler handler;

    public WifiDeviceTaskListSecondTypeToken(WifiAndGsmDoorDetailHandler wifiAndGsmDoorDetailHandler) {
        this.handler = wifiAndGsmDoorDetailHandler;
    }
}
