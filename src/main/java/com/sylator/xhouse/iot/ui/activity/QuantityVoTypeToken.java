/*
 * Subclassing TypeToken preserves the List<QuantityVo> type so Gson can parse a JSON array into
 * it; the handler is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.QuantityVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// 携带QuantityVo信息的Json集合
class QuantityVoTypeToken extends TypeToken<List<QuantityVo>> {
    final MonthElectricHandler monthElectricHandler;

    public QuantityVoTypeToken(MonthElectricHandler monthElectricHandler) {
        this.monthElectricHandler = monthElectricHandler;
    }
}
