/*
 * Gson type token whose subclass keeps List<PropertyVo> at runtime, so getType() can drive turning
 * a JSON array into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BleSmartDoorPropertyTypeToken extends TypeToken<List<PropertyVo>> {
    final BleSmartDoorDetailActivity activity;

    public BleSmartDoorPropertyTypeToken(BleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }
}
