/*
 * Captures the generic type List<PropertyVo> for Gson through a TypeToken subclass that also keeps
 * the detail activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken2 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final BleRooringDoorDetailActivity activity;

    public PropertyListTypeToken2(BleRooringDoorDetailActivity activity) {
        this.activity = activity;
    }
}
