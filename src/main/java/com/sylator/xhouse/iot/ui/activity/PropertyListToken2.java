package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

/**
 * Supplies List<PropertyVo> as the type argument of com.google.gson.reflect.TypeToken. The activity reference is only stored.
 */
class PropertyListToken2 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity;

    public PropertyListToken2(WifiBleSmartDoorDetailActivity paramWifiBleSmartDoorDetailActivity) {
        super();
        wifiBleSmartDoorDetailActivity = paramWifiBleSmartDoorDetailActivity;
    }
}
