/*
 * Gson type token for List<BleCardListVo>: the subclass keeps the generic argument available at
 * runtime for deserialising a card list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleCardListTypeToken2 extends TypeToken<List<BleCardListVo>> {

    final Ble092SubUserDetailHandler handler;

    public BleCardListTypeToken2(Ble092SubUserDetailHandler ble092subuserdetailhandler) {
        handler = ble092subuserdetailhandler;
    }
}
