/*
 * Captures the generic type List<BleCardListVo> so Gson can deserialize a JSON array into that
 * list type. It holds the handler it was created with.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListTypeToken extends TypeToken<List<BleCardListVo>> {
    final BleAW08DetailHandler activity;

    public BleCardListTypeToken(BleAW08DetailHandler activity) {
        super();
        this.activity = activity;
    }
}
