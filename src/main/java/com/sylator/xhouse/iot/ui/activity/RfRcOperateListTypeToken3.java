/*
 * Captures the generic type List<RfRCOperateVo> for Gson deserialization and keeps the handler
 * that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfRcOperateListTypeToken3 extends TypeToken<List<RfRCOperateVo>> {
    final RfDeviceDetailHandler parent;

    public RfRcOperateListTypeToken3(RfDeviceDetailHandler handler) {
        super();
        parent = handler;
    }
}
