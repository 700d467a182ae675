/*
 * Gson type token capturing List<PropertyVo>, so a JSON array can be parsed into that list type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListType extends TypeToken<List<PropertyVo>> {
    final BleTKMDetailActivity host;

    public PropertyListType(BleTKMDetailActivity host) {
        this.host = host;
    }
}
