package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Carries the generic type List<WifiDeviceTaskVo> for JSON parsing. The outer reference is only
 * stored.
 */
class WifiDeviceTaskTypeToken extends TypeToken<List<WifiDeviceTaskVo>> {
    final WifiDeviceTaskHandler outer;

    public WifiDeviceTaskTypeToken(WifiDeviceTaskHandler wifiDeviceTaskHandler) {
        this.outer = wifiDeviceTaskHandler;
    }
}
