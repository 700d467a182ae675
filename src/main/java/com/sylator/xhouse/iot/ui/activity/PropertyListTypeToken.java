/*
 * Captures the generic type List<PropertyVo> so Gson can deserialize a JSON array into that list
 * type. It holds the activity it was created with.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken extends TypeToken<List<PropertyVo>> {
    final BleCameraSetActivity activity;

    public PropertyListTypeToken(BleCameraSetActivity activity) {
        super();
        this.activity = activity;
    }
}
