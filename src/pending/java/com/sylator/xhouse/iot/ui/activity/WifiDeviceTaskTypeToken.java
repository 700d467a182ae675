package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import typetoken.JsonTypeToken;

class WifiDeviceTaskTypeToken extends JsonTypeToken<List<WifiDeviceTaskVo>> {
    final BleSmartDoorDetailHandler owner;

    public WifiDeviceTaskTypeToken(BleSmartDoorDetailHandler bleSmartDoorDetailHandler) {
        this.owner = bleSmartDoorDetailHandler;
    }
}
