/*
 * Gson type token that captures List<PropertyVo> for the wifi BLE EGC detail handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken9 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final WifiBleEGCDetailHandler wifiBleEGCDetailHandler;

    public PropertyListTypeToken9(WifiBleEGCDetailHandler wifiBleEGCDetailHandler) {
        this.wifiBleEGCDetailHandler = wifiBleEGCDetailHandler;
    }
}
