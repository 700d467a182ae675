/*
 * Subclasses Gson's TypeToken so its getType() gives the List of PropertyVo type for parsing, and
 * keeps the WifiDevicesSetHandler passed in.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken34 extends TypeToken<List<PropertyVo>> {
    final WifiDevicesSetHandler wifiDevicesSetHandler;

    public PropertyListTypeToken34(WifiDevicesSetHandler wifidevicessethandlerVar) {
        super();
        wifiDevicesSetHandler = wifidevicessethandlerVar;
    }
}
