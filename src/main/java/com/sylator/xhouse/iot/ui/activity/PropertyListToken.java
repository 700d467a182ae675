package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

/**
 * Binds com.google.gson.reflect.TypeToken to List<PropertyVo> and keeps only the given activity.
 */
class PropertyListToken extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final WifiRfKeySetActivity mN;

    public PropertyListToken(WifiRfKeySetActivity activity) {
        mN = activity;
    }
}
