/*
 * Subclasses Gson's TypeToken so the generic List<RfRCOperateVo> type survives erasure and can be
 * handed to Gson.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

class RfRcOperateTypeToken extends com.google.gson.reflect.TypeToken<List<RfRCOperateVo>> {
    final RfRemoteHandler rfRemoteHandler;

    public RfRcOperateTypeToken(RfRemoteHandler rfRemoteHandler) {
        this.rfRemoteHandler = rfRemoteHandler;
    }
}
