/*
 * Subclassing Gson's TypeToken keeps List<PropertyVo> available at runtime, so getType() can drive
 * generic deserialisation; the instance also keeps a reference to the detail activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken20 extends TypeToken<List<PropertyVo>> {
    final WifiAndBleSmartDoorDetailActivity activity;

    public PropertyListTypeToken20(WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity) {
        this.activity = wifiAndBleSmartDoorDetailActivity;
    }
}
