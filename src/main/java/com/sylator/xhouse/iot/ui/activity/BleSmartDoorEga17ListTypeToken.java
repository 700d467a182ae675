/*
 * Gson type token for List<PropertyVo>, so JSON arrays keep their element type when deserialised.
 * The BleSmartDoorEga17DetailActivity reference is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class BleSmartDoorEga17ListTypeToken extends TypeToken<List<PropertyVo>> {

    final BleSmartDoorEga17DetailActivity outer;

    public BleSmartDoorEga17ListTypeToken(BleSmartDoorEga17DetailActivity activity) {
        this.outer = activity;
    }
}
