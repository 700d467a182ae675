package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

/**
 * A Gson TypeToken that captures List<PropertyVo>, so getType supplies the element type Gson needs
 * to parse a property list.
 */
class PropertyVoListTypeToken2 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final RfBleSmartDoorDetailActivity outer;

    public PropertyVoListTypeToken2(RfBleSmartDoorDetailActivity outer) {
        this.outer = outer;
    }
}
