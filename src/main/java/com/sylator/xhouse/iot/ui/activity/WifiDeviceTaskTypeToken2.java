/*
 * Gson type token that captures List<WifiDeviceTaskVo> for parsing a JSON array; it holds the
 * handler that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiDeviceTaskTypeToken2 extends TypeToken<List<WifiDeviceTaskVo>> {
    final LoraWCDeviceDetailHandler outer;

    public WifiDeviceTaskTypeToken2(LoraWCDeviceDetailHandler wifiDeviceTaskHandler) {
        this.outer = wifiDeviceTaskHandler;
    }
}
