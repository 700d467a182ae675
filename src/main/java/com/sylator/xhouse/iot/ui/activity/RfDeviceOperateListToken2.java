/*
 * Gson TypeToken subclass that keeps the full generic type List<RfDeviceOperateVo>, letting Gson
 * build a typed list at runtime.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfDeviceOperateListToken2 extends TypeToken<List<RfDeviceOperateVo>> {
    final WifiRfControlHandler owner;
    public RfDeviceOperateListToken2(WifiRfControlHandler wifiRfControlHandler) {
        this.owner = wifiRfControlHandler;
    }
}
