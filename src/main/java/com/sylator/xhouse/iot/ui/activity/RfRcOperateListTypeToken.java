/*
 * Gson TypeToken subclass that captures List<RfRCOperateVo>, so a JSON array can be parsed into
 * that generic list type; the handler field is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

class RfRcOperateListTypeToken extends com.google.gson.reflect.TypeToken<List<RfRCOperateVo>> {
    final LightTwoOrThreeZbHandler handler;

    public RfRcOperateListTypeToken(LightTwoOrThreeZbHandler lightTwoOrThreeZbHandler) {
        this.handler = lightTwoOrThreeZbHandler;
    }
}
