/*
 * Gson type token that carries the generic type List<RfDeviceOperateVo>, so fromJson can build a
 * typed list. The stored handler is not read here.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfDeviceOperateListTypeToken3 extends TypeToken<List<RfDeviceOperateVo>> {
    final SmartDeviceRecordHandler smartDeviceRecordHandler;

    public RfDeviceOperateListTypeToken3(SmartDeviceRecordHandler smartDeviceRecordHandler) {
        this.smartDeviceRecordHandler = smartDeviceRecordHandler;
    }
}
