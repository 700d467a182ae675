package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import json.JsonTypeToken;

/**
 * Subclassing keeps the List<BleCardListVo> element type past erasure for JSON parsing.
 */
class BleCardListTypeToken6 extends JsonTypeToken<List<BleCardListVo>> {

    final CardListMessageHandler handler;

    public BleCardListTypeToken6(CardListMessageHandler cardListMessageHandler) {
        this.handler = cardListMessageHandler;
    }
}
