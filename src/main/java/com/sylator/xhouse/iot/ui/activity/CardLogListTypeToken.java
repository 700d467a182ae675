/*
 * Captures the generic type List<CardLogData> so that Gson can turn a JSON array into that list
 * through getType(); the handler is only kept as a field.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.CardLogData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CardLogListTypeToken extends TypeToken<List<CardLogData>> {
    final BleCardLogHandler handler;

    public CardLogListTypeToken(BleCardLogHandler bleCardLogHandler) {
        handler = bleCardLogHandler;
    }
}
