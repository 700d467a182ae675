/*
 * Gson type token for List<RfRCOperateVo>, so that Gson can deserialize into that generic list;
 * the handler passed in is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

// RfRCOperateVo 列表的类型令牌
class RfRcOperateListType extends com.google.gson.reflect.TypeToken<List<RfRCOperateVo>> {
    public RfRcOperateListType(SocketZigbeeHandler outer) {
        super();
        this.owner = outer;
    }
    private final SocketZigbeeHandler owner;
}
