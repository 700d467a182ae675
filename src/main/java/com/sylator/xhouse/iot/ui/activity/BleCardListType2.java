/*
 * Gson TypeToken subclass that captures the generic type List<BleCardListVo> at runtime, so a JSON
 * array can be parsed into that typed list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListType2 extends TypeToken<List<BleCardListVo>> {
    final DoorDetailHandler2 handler;

    public BleCardListType2(DoorDetailHandler2 doorDetailHandler2) {
        this.handler = doorDetailHandler2;
    }
}
