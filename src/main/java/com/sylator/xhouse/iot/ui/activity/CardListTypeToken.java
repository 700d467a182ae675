/*
 * Gson TypeToken describing List<BleCardListVo>, subclassed so the generic type survives erasure;
 * holder keeps the handler it was created with.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/****
 * JSON解析BleCardListVo类型规则
 */
class CardListTypeToken extends TypeToken<List<BleCardListVo>> {

    final BleDetailMessageHandler2 holder;
    public CardListTypeToken(BleDetailMessageHandler2 hostActivity) {
        super();
        this.holder = hostActivity;
    }
}
