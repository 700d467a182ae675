/*
 * Subclassing TypeToken keeps List<DeviceInfo> past type erasure, so Gson can read a JSON array
 * into DeviceInfo objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class Ble092CardPwdListTypeToken extends TypeToken<List<DeviceInfo>> {

    public Ble092CardPwdListTypeToken(Ble092CardPwdListActivity ble092cardpwdlistactivity) {
        super();
        outer = ble092cardpwdlistactivity;
    }

    final Ble092CardPwdListActivity outer;
}
