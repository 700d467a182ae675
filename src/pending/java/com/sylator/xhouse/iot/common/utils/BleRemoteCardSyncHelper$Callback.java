package com.sylator.xhouse.iot.common.utils;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

/**
 * Every method is a no-op, so subclasses override only the events they need.
 */
public abstract class BleRemoteCardSyncHelper$Callback {

    public void onCardAdded(BleCardListVo card) {
    }

    public void onFinished(List<BleCardListVo> addedCards) {
    }

    public void onError(String message) {
    }
}
