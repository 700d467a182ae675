/*
 * Gson type token for List<LoraHornVo>, letting a JSON array be parsed into that generic list
 * type. The handler passed in is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.LoraHornVo;

import java.util.List;

class LoraHornListTypeToken extends com.google.gson.reflect.TypeToken<List<LoraHornVo>> {
    final HornListHandler handler;

    public LoraHornListTypeToken(HornListHandler loraHornListHandler) {
        this.handler = loraHornListHandler;
    }
}
