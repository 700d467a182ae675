package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import reflect.JsonTypeToken;

class PropertyListTypeToken extends JsonTypeToken<List<PropertyVo>> {
    final BleCameraSetActivity activity;

    public PropertyListTypeToken(BleCameraSetActivity activity) {
        super();
        this.activity = activity;
    }
}
