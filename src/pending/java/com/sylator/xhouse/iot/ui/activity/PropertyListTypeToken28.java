package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import jsontype.JsonTypeToken;

class PropertyListTypeToken28 extends JsonTypeToken<List<PropertyVo>> {

    final Ble4DetailTestActivity activity;

    public PropertyListTypeToken28(Ble4DetailTestActivity bleTestActivity) {
        this.activity = bleTestActivity;
    }
}
