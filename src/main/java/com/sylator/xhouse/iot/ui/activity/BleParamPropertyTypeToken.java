/*
 * Gson type token that captures List<PropertyVo> for the wifi rolling-door message handler, which
 * it keeps as a field.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class BleParamPropertyTypeToken extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final WifiRollingDoorMessageHandler wifiRollingDoorMessageHandler;

    public BleParamPropertyTypeToken(WifiRollingDoorMessageHandler wifiRollingDoorMessageHandler) {
        this.wifiRollingDoorMessageHandler = wifiRollingDoorMessageHandler;
    }
}
