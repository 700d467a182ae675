/*
 * Gson type token for List<PropertyVo>, so fromJson keeps the generic element type. The handler
 * reference is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken32 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final WifiControlDetailHandler outer;

    public PropertyListTypeToken32(WifiControlDetailHandler handler) {
        super();
        this.outer = handler;
    }
}
