/*
 * A Gson type token that keeps the generic type List<PropertyVo> at runtime, so a JSON array can
 * be parsed into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyVoListToken2 extends TypeToken<List<PropertyVo>> {
    final Ble092DetailActivity activity;

    public PropertyVoListToken2(Ble092DetailActivity ble092DetailActivity) {
        super();
        this.activity = ble092DetailActivity;
    }
}
