/*
 * Gson TypeToken subclass that records List<RfDeviceOperateVo>, so GsmDeviceOptRecordHandler can
 * deserialize the operation log array.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

class RfDeviceOperateListToken extends com.google.gson.reflect.TypeToken<List<RfDeviceOperateVo>> {
    final GsmDeviceOptRecordHandler handler;

    public RfDeviceOperateListToken(GsmDeviceOptRecordHandler optRecordHandler) {
        handler = optRecordHandler;
    }
}
