package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

/**
 * Binds q4.a_2 to List<PropertyVo> and keeps only the given activity.
 */
class PropertyListToken extends q4.a_2<List<PropertyVo>> {
    final WifiRfKeySetActivity mN;

    public PropertyListToken(WifiRfKeySetActivity activity) {
        mN = activity;
    }
}
