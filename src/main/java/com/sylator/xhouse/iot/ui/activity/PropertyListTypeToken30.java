/*
 * Gson type token that captures List<PropertyVo> so a JSON array parses into typed entries; it
 * keeps the WifiLcpDetailHandler passed in.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken30 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final WifiLcpDetailHandler wifiLcpDetailHandler;

    public PropertyListTypeToken30(WifiLcpDetailHandler wifiLcpDetailHandler) {
        this.wifiLcpDetailHandler = wifiLcpDetailHandler;
    }
}
