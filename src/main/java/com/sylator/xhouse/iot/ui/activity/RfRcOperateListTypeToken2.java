/*
 * Gson TypeToken subclass that captures the generic type List<RfRCOperateVo> for parsing JSON
 * lists; it also keeps a reference to the handler that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfRcOperateListTypeToken2 extends TypeToken<List<RfRCOperateVo>> {
    final RfSenceDeviceDetailHandler handler;

    public RfRcOperateListTypeToken2(RfSenceDeviceDetailHandler rfSenceDeviceDetailHandler) {
        super();
        handler = rfSenceDeviceDetailHandler;
    }
}
