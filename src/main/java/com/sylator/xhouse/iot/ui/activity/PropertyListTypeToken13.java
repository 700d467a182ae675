/*
 * Subclasses Gson's TypeToken so that getType() yields List<PropertyVo> for deserialization, and
 * keeps the handler that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken13 extends TypeToken<List<PropertyVo>> {

    final BleSmartDoorDetailHandler host;

    public PropertyListTypeToken13(BleSmartDoorDetailHandler handler) {
        host = handler;
    }
}
