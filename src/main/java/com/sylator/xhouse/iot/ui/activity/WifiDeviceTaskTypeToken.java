/*
 * Gson type token capturing List<WifiDeviceTaskVo> for parsing task lists; it only stores the
 * handler passed to it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiDeviceTaskTypeToken extends TypeToken<List<WifiDeviceTaskVo>> {
    final BleSmartDoorDetailHandler owner;

    public WifiDeviceTaskTypeToken(BleSmartDoorDetailHandler bleSmartDoorDetailHandler) {
        this.owner = bleSmartDoorDetailHandler;
    }
}
