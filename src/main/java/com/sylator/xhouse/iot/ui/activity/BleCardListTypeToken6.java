/*
 * Captures the generic type List<BleCardListVo> so Gson can turn a JSON array into that list. The
 * stored handler is not read here.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListTypeToken6 extends TypeToken<List<BleCardListVo>> {

    final CardListMessageHandler handler;

    public BleCardListTypeToken6(CardListMessageHandler cardListMessageHandler) {
        this.handler = cardListMessageHandler;
    }
}
