package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Carries the generic type List<RfDeviceOperateVo> so operation records parse from JSON into a
 * typed list.
 */
class RfDeviceOperateListTypeToken3 extends JsonTypeToken<List<RfDeviceOperateVo>> {
    final SmartDeviceRecordHandler smartDeviceRecordHandler;

    public RfDeviceOperateListTypeToken3(SmartDeviceRecordHandler smartDeviceRecordHandler) {
        this.smartDeviceRecordHandler = smartDeviceRecordHandler;
    }
}
