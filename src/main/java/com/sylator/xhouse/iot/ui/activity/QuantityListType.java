/*
 * Gson TypeToken subclass that captures the generic type List<QuantityVo> at runtime, so a JSON
 * array can be parsed into that typed list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.QuantityVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class QuantityListType extends TypeToken<List<QuantityVo>> {
    final WifiDeviceElectricHandler handler;

    public QuantityListType(WifiDeviceElectricHandler wifiDeviceElectricHandler) {
        this.handler = wifiDeviceElectricHandler;
    }
}
