package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import typetoken.JsonTypeToken;

/**
 * Carries the generic type List<WifiDeviceTaskVo> for JSON parsing. The outer reference is only
 * stored.
 */
class WifiDeviceTaskTypeToken extends JsonTypeToken<List<WifiDeviceTaskVo>> {
    final WifiDeviceTaskHandler outer;

    public WifiDeviceTaskTypeToken(WifiDeviceTaskHandler wifiDeviceTaskHandler) {
        this.outer = wifiDeviceTaskHandler;
    }
}
