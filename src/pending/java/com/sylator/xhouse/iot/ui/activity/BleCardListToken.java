package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

/**
 * Binds q4.a_2 to List<BleCardListVo> and keeps only the given handler.
 */
class BleCardListToken extends q4.a_2<List<BleCardListVo>> {
    final CardSyncHandler handler;
    public BleCardListToken(CardSyncHandler cardSyncHandler) {
        handler = cardSyncHandler;
    }
}
