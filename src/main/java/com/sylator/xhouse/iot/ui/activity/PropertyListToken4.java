/*
 * Subclasses Gson's TypeToken so its getType() describes a List of PropertyVo for parsing, and
 * keeps the WifiRfControlHandler passed in.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListToken4 extends TypeToken<List<PropertyVo>> {
    final WifiRfControlHandler wifiRfControlHandler;

    public PropertyListToken4(WifiRfControlHandler wifirfcontrolhandlerVar) {
        super();
        wifiRfControlHandler = wifirfcontrolhandlerVar;
    }
}
