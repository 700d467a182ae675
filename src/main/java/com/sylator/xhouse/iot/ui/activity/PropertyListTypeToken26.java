/*
 * Gson type token for List<PropertyVo>, so JSON arrays parse into typed lists. The SetHandler
 * reference is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PropertyListTypeToken26 extends TypeToken<List<PropertyVo>> {

    final SetHandler outer;

    public PropertyListTypeToken26(SetHandler handler) {
        this.outer = handler;
    }
}
