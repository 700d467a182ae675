/*
 * Subclasses Gson's TypeToken so that the generic type List<PropertyVo> survives at runtime for
 * deserialization, and holds a reference to the Ble4DetailActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class Ble4DetailPropertiesCallback extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final Ble4DetailActivity activity;

    public Ble4DetailPropertiesCallback(Ble4DetailActivity activity) {
        this.activity = activity;
    }
}
