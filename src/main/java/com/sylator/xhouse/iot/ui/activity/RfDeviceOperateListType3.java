/*
 * Gson TypeToken subclass that captures List<RfDeviceOperateVo>, so a JSON array can be parsed
 * into that generic list; the handler is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfDeviceOperateListType3 extends TypeToken<List<RfDeviceOperateVo>> {
    final WifiRfBleControlDetailHandler handler;

    public RfDeviceOperateListType3(WifiRfBleControlDetailHandler handler) {
        this.handler = handler;
    }
}
