/*
 * A Gson type token that captures the full generic type List<RfDeviceOperateVo>, so JSON arrays
 * parse into that list despite erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfDeviceOperateListType extends TypeToken<List<RfDeviceOperateVo>> {
    final WifiDetailHandler wifiDetailHandler;

    public RfDeviceOperateListType(WifiDetailHandler wifiDetailHandler) {
        this.wifiDetailHandler = wifiDetailHandler;
    }
}
