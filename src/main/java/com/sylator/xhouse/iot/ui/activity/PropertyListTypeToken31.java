/*
 * Gson type token that carries the generic type List<PropertyVo>, so a JSON array can be parsed
 * into typed PropertyVo objects; the handler it receives is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken31 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final DoorDetailMessageHandler doorDetailMessageHandler;

    public PropertyListTypeToken31(DoorDetailMessageHandler doorDetailMessageHandler) {
        this.doorDetailMessageHandler = doorDetailMessageHandler;
    }
}
