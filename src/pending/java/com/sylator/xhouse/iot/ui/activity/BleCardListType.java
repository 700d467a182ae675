package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import json.JsonTypeToken;

/**
 * Captures List<BleCardListVo> as a generic type for JSON parsing.
 */
class BleCardListType extends JsonTypeToken<List<BleCardListVo>> {
    final CardListMessageHandler handler;

    public BleCardListType(CardListMessageHandler cardListMessageHandler) {
        this.handler = cardListMessageHandler;
    }
}
