/*
 * Gson type token that captures List<PropertyVo>, so fromJson can build a typed property list for
 * WifiSM05W02DetailActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken18 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    private final WifiSM05W02DetailActivity activity;

    public PropertyListTypeToken18(WifiSM05W02DetailActivity activity) {
        this.activity = activity;
    }
}
