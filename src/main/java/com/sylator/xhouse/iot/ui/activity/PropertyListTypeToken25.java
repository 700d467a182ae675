/*
 * Gson type token for List<PropertyVo>. The subclass keeps the generic argument, so getType() can
 * deserialize a JSON array.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken25 extends TypeToken<List<PropertyVo>> {
    final BleSmartDoorEga17DetailHandler handler;

    public PropertyListTypeToken25(BleSmartDoorEga17DetailHandler handler) {
        super();
        this.handler = handler;
    }

}
