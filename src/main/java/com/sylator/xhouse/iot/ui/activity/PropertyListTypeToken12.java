/*
 * Gson TypeToken subclass that keeps the full List<PropertyVo> type at runtime for
 * deserialization; it also holds the LockOrBluetoothSetActivity passed to its constructor.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

/**
 * Captures the generic type List<PropertyVo>.
 */
class PropertyListTypeToken12 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final LockOrBluetoothSetActivity activity;

    public PropertyListTypeToken12(LockOrBluetoothSetActivity activity) {
        this.activity = activity;
    }
}
