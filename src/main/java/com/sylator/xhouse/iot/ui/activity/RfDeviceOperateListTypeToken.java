/*
 * Gson type token for List<RfDeviceOperateVo>. Subclassing keeps the element type so getType() can
 * parse a JSON array.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfDeviceOperateListTypeToken extends TypeToken<List<RfDeviceOperateVo>> {
    final DeviceMsgRecordHandler handler;

    public RfDeviceOperateListTypeToken(DeviceMsgRecordHandler handler) {
        super();
        this.handler = handler;
    }

}
