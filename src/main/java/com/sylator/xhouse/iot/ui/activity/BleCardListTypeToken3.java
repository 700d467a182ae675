/*
 * Gson type token that keeps the generic type List<BleCardListVo> for deserialising card lists.
 * The owner is stored but never read.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListTypeToken3 extends TypeToken<List<BleCardListVo>> {
    final BleTkmDetailHandler owner;

    public BleCardListTypeToken3(BleTkmDetailHandler bleTkmDetailHandler) {
        this.owner = bleTkmDetailHandler;
    }
}
