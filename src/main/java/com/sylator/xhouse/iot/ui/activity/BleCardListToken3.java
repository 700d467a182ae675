/*
 * Gson TypeToken subclass that captures the type List of BleCardListVo, so a JSON array can be
 * deserialized into card objects; it keeps a reference to the creating handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BleCardListToken3 extends TypeToken<List<BleCardListVo>> {
    final BleRooringDoorDetailHandler owner;

    public BleCardListToken3(BleRooringDoorDetailHandler handler) {
        owner = handler;
    }
}
