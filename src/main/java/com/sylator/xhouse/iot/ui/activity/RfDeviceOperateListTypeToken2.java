/*
 * Captures the full generic type List<RfDeviceOperateVo> as a Gson TypeToken, so a JSON array can
 * be deserialized into that list type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * TypeToken<List<RfDeviceOperateVo>>
 */
class RfDeviceOperateListTypeToken2 extends TypeToken<List<RfDeviceOperateVo>> {

    final EGCDeviceOptRecordHandler recordHandler;

    public RfDeviceOperateListTypeToken2(EGCDeviceOptRecordHandler recordHandler) {
        this.recordHandler = recordHandler;
    }
}
