package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import typetoken.JsonTypeToken;

/**
 * The anonymous subclass keeps List<WifiDeviceTaskVo> available at runtime for JSON parsing.
 */
class WifiDeviceTaskTypeToken extends JsonTypeToken<List<WifiDeviceTaskVo>> {

    final DoorDetailHandler3 owner;
    public WifiDeviceTaskTypeToken(DoorDetailHandler3 handler) {
        this.owner = handler;
    }
}
