/*
 * Gson TypeToken subclass that captures the generic type List<PropertyVo>, so JSON can be parsed
 * into that list type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken28 extends TypeToken<List<PropertyVo>> {

    final Ble4DetailTestActivity activity;

    public PropertyListTypeToken28(Ble4DetailTestActivity bleTestActivity) {
        this.activity = bleTestActivity;
    }
}
