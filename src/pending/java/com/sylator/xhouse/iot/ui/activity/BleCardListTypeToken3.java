package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import q4.a_2;

/**
 * Subclassing keeps the List<BleCardListVo> argument readable at runtime. owner is only stored.
 */
class BleCardListTypeToken3 extends a_2<List<BleCardListVo>> {
    final BleTkmDetailHandler owner;

    public BleCardListTypeToken3(BleTkmDetailHandler bleTkmDetailHandler) {
        this.owner = bleTkmDetailHandler;
    }
}
