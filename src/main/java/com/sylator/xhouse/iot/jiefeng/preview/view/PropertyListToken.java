/*
 * Gson TypeToken subclass that captures List<PropertyVo>, so the generic element type is kept for
 * deserializing property lists; the activity field is not read here.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListToken extends TypeToken<List<PropertyVo>> {
    final DevMonitorActivity activity;

    public PropertyListToken(DevMonitorActivity activity) {
        super();
        this.activity = activity;
    }
}
