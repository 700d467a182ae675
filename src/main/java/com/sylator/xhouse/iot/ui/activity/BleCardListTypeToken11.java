package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Lets Gson read the bound user list as List<BleCardListVo>. The handler is only stored.
 */
class BleCardListTypeToken11 extends TypeToken<List<BleCardListVo>> {
    final CopyCardListHandler handler;

    public BleCardListTypeToken11(CopyCardListHandler handler) {
        this.handler = handler;
    }
}
