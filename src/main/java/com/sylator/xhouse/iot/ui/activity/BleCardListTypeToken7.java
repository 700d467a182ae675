/*
 * Captures the generic type List<BleCardListVo> for Gson, so a JSON array becomes a typed list of
 * card objects instead of raw maps.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListTypeToken7 extends TypeToken<List<BleCardListVo>> {
    final DoorDetailHandler2 owner;

    public BleCardListTypeToken7(DoorDetailHandler2 doorDetailHandler2) {
        this.owner = doorDetailHandler2;
    }
}
