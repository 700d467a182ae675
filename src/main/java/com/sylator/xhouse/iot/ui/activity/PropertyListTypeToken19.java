/*
 * Gson type token that keeps the full List<PropertyVo> type, so Gson can rebuild a property list
 * with its element type. It also stores the detail activity that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken19 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    public PropertyListTypeToken19(NewWifiBleSmartDoorDetailActivity activity) {
        this.hostActivity = activity;
    }

    final NewWifiBleSmartDoorDetailActivity hostActivity;
}
