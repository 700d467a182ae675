/*
 * A Gson TypeToken subclass that captures the generic type List<BleCardListVo>, so getType() can
 * drive deserialization of a card list; the handler reference plays no part in that type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

class BleCardListTypeToken16 extends com.google.gson.reflect.TypeToken<List<BleCardListVo>> {
    final BleRooringDoorDetailHandler handler;

    public BleCardListTypeToken16(BleRooringDoorDetailHandler handler) {
        this.handler = handler;
    }
}
