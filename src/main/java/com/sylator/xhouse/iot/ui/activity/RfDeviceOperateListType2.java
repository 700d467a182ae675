/*
 * A Gson TypeToken subclass whose generic superclass keeps List<RfDeviceOperateVo> at runtime, so
 * an operation-record JSON array can be parsed into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

final class RfDeviceOperateListType2 extends TypeToken<List<RfDeviceOperateVo>> {

    private final RfDeviceOptRecordHandler handler;

    public RfDeviceOperateListType2(RfDeviceOptRecordHandler handler) {
        this.handler = handler;
    }
}
