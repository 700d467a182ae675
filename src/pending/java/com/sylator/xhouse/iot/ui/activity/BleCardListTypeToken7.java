package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import jsonutil.JsonTypeToken;

class BleCardListTypeToken7 extends JsonTypeToken<List<BleCardListVo>> {
    final DoorDetailHandler2 owner;

    public BleCardListTypeToken7(DoorDetailHandler2 doorDetailHandler2) {
        this.owner = doorDetailHandler2;
    }
}
