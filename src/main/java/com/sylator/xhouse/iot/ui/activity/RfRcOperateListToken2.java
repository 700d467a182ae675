/*
 * Gson TypeToken that captures the generic type List<RfRCOperateVo>, so JSON can be parsed into
 * that element type despite type erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfRcOperateListToken2 extends TypeToken<List<RfRCOperateVo>> {
    final BleDetailMessageHandler2 host;

    public RfRcOperateListToken2(BleDetailMessageHandler2 bleCardListHolder) {
        this.host = bleCardListHolder;
    }
}
