/*
 * A Gson TypeToken that captures the generic type List<BleCardListVo>, so Gson can parse a JSON
 * array into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

class BleCardListTypeToken5 extends com.google.gson.reflect.TypeToken<List<BleCardListVo>> {

    final BleSmartDoorDetailHandler handler;

    public BleCardListTypeToken5(BleSmartDoorDetailHandler bleSmartDoorDetailHandler) {
        this.handler = bleSmartDoorDetailHandler;
    }
}
