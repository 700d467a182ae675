/*
 * A Gson TypeToken subclass whose generic superclass keeps List<BleCardListVo> available at
 * runtime, so a JSON array can be deserialized into that list type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

final class BleCardListType3 extends TypeToken<List<BleCardListVo>> {

    private final BleDetailMessageHandler handler;

    public BleCardListType3(BleDetailMessageHandler handler) {
        this.handler = handler;
    }
}
