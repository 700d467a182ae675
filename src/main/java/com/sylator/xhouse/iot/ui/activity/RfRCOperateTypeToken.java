/*
 * Gson type token for List<RfRCOperateVo>: the subclass keeps the generic type at runtime for
 * deserialisation.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfRCOperateTypeToken extends TypeToken<List<RfRCOperateVo>> {

    final BleTkmDetailHandler handler;

    public RfRCOperateTypeToken(BleTkmDetailHandler bletkmdetailhandler) {
        handler = bletkmdetailhandler;
    }
}
