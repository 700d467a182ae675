/*
 * Gson type token for List<BleCardListVo>, so a JSON array can be read into a typed list; it only
 * stores the handler it is given.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListType extends TypeToken<List<BleCardListVo>> {
    final CardListMessageHandler handler;

    public BleCardListType(CardListMessageHandler cardListMessageHandler) {
        this.handler = cardListMessageHandler;
    }
}
