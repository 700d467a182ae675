/*
 * Gson TypeToken subclass that captures the full generic type List<PropertyVo> for deserializing a
 * JSON array; the activity reference passed in is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyVoListTypeToken4 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final LoraDeviceImgSelectActivity loraDeviceImgSelectActivity;

    public PropertyVoListTypeToken4(LoraDeviceImgSelectActivity activity) {
        this.loraDeviceImgSelectActivity = activity;
    }
}
