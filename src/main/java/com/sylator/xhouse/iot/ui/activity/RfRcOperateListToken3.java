/*
 * Gson TypeToken subclass that captures the type List of RfRCOperateVo, so a JSON array can be
 * deserialized into operation objects; it keeps the creating handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RfRcOperateListToken3 extends TypeToken<List<RfRCOperateVo>> {
    final BleAW08DetailHandler owner;

    public RfRcOperateListToken3(BleAW08DetailHandler handler) {
        owner = handler;
    }
}
