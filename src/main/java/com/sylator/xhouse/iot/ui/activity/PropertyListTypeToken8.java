/*
 * A Gson TypeToken for List<PropertyVo>, which lets Gson keep the generic element type when it
 * parses a JSON array into property objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken8 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final DoorDetailHandler handler;

    public PropertyListTypeToken8(DoorDetailHandler doorDetailHandler) {
        this.handler = doorDetailHandler;
    }
}
