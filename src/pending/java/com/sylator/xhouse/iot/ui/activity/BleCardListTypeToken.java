package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Holds List<BleCardListVo> as a full generic type, so parsed JSON yields typed elements.
 */
class BleCardListTypeToken extends JsonTypeToken<List<BleCardListVo>> {
    final BleAW08DetailHandler activity;

    public BleCardListTypeToken(BleAW08DetailHandler activity) {
        super();
        this.activity = activity;
    }
}
