/*
 * Gson type token that captures List<BleCardListVo>, so a JSON array can be parsed with its
 * element type; it keeps the handler that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListTypeToken8 extends TypeToken<List<BleCardListVo>> {
    final BleDetailMessageHandler outer;

    public BleCardListTypeToken8(BleDetailMessageHandler bleDetailMessageHandler) {
        this.outer = bleDetailMessageHandler;
    }
}
