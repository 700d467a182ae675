package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import reflect.TypeHolder;

/**
 * Same pattern: List<PropertyVo> stays recoverable at runtime through the superclass type
 * argument.
 */
class WifiRfPropertyListType extends TypeHolder<List<PropertyVo>> {

    private final com.sylator.xhouse.iot.ui.activity.WifiRfModeSetActivity owner;

    public WifiRfPropertyListType(WifiRfModeSetActivity activity) {
        owner = activity;
    }
}
