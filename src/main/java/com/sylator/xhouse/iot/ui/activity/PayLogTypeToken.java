/*
 * Keeps the List<PayLogEntity> type argument at runtime so Gson can turn a JSON array into that
 * list; the handler is only held.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PayLogEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// 支付日志的Json集合
class PayLogTypeToken extends TypeToken<List<PayLogEntity>> {
    final RechargeLogHandler rechargeLogHandler;

    public PayLogTypeToken(RechargeLogHandler rechargeLogHandler) {
        this.rechargeLogHandler = rechargeLogHandler;
    }
}
