package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Lets Gson read the chosen card list as List<BleCardListVo>. The handler is only stored.
 */
class BleCardListTypeToken10 extends TypeToken<List<BleCardListVo>> {
    final BleSmartDoorEga17DetailHandler handler;

    public BleCardListTypeToken10(BleSmartDoorEga17DetailHandler handler) {
        this.handler = handler;
    }
}
