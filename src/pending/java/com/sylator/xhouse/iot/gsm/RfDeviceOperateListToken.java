package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

/**
 * Holds the element type List<RfDeviceOperateVo> used when parsing the operation log result.
 */
class RfDeviceOperateListToken extends q4.a_2<List<RfDeviceOperateVo>> {
    final GsmDeviceOptRecordHandler handler;

    public RfDeviceOperateListToken(GsmDeviceOptRecordHandler optRecordHandler) {
        handler = optRecordHandler;
    }
}
