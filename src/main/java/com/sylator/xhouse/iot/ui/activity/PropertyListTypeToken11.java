/*
 * Gson type token that captures the generic type List<PropertyVo>, so Gson can parse a JSON array
 * into that list despite erasure.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken11 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {

    public PropertyListTypeToken11(DetailMessageHandler DetailMessageHandler) {
        super();
        this.outer = DetailMessageHandler;
    }

    final DetailMessageHandler outer;
}
