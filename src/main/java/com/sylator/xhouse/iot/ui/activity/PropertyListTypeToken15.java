/*
 * Gson type token for List<PropertyVo>, so a JSON array can be parsed into that typed list; it
 * also holds the owning CatSmartDoorDetailActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken15 extends TypeToken<List<PropertyVo>> {
    final   CatSmartDoorDetailActivity activity;

    public PropertyListTypeToken15(CatSmartDoorDetailActivity activity) {
        this.activity = activity;
    }
}
