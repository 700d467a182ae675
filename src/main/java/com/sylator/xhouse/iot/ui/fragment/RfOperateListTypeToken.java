/*
 * Gson type token for List<RfDeviceOperateVo>, letting RfInfosHandler parse the "result" array
 * into typed records.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

class RfOperateListTypeToken extends com.google.gson.reflect.TypeToken<List<RfDeviceOperateVo>> {

    final RfInfosHandler rfInfosHandler;

    public RfOperateListTypeToken(RfInfosHandler handler) {
        rfInfosHandler = handler;
    }
}
