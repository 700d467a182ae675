/*
 * Gson TypeToken subclass that carries the type List<PropertyVo> at runtime so a JSON array can be
 * parsed into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class BleAW08PropertyListType extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {

    private final BleAW08DetailActivity host;

    public BleAW08PropertyListType(BleAW08DetailActivity host) {
        this.host = host;
    }
}
