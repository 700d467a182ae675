package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

/**
 * Binds com.google.gson.reflect.TypeToken to List<BleCardListVo> and keeps only the given handler.
 */
class BleCardListToken extends com.google.gson.reflect.TypeToken<List<BleCardListVo>> {
    final CardSyncHandler handler;
    public BleCardListToken(CardSyncHandler cardSyncHandler) {
        handler = cardSyncHandler;
    }
}
