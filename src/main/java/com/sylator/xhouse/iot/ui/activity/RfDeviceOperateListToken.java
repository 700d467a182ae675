/*
 * Gson type token that captures List<RfDeviceOperateVo> as a runtime type, so a JSON array can be
 * parsed into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

class RfDeviceOperateListToken extends com.google.gson.reflect.TypeToken<List<RfDeviceOperateVo>> {
    final WifiDeviceOptRecordHandler outer;

    public RfDeviceOperateListToken(WifiDeviceOptRecordHandler outer) {
        this.outer = outer;
    }

}
