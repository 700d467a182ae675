/*
 * Gson type token that keeps the generic type List<PropertyVo>, which erasure would otherwise
 * drop, so JSON can be parsed into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken24 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    private final WifiRfBleControlDetailHandler handler;

    public PropertyListTypeToken24(WifiRfBleControlDetailHandler handler) {
        this.handler = handler;
    }
}
