/*
 * Gson type token for List<RfRCOperateVo>. The subclass preserves the generic type that getType()
 * returns for parsing.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfRcOperateListTypeToken4 extends TypeToken<List<RfRCOperateVo>> {
    final BleWindowDetailHandler handler;

    public RfRcOperateListTypeToken4(BleWindowDetailHandler handler) {
        super();
        this.handler = handler;
    }

}
