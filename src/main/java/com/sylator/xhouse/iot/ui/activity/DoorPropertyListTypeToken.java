/*
 * Gson TypeToken subclass that captures the generic type List<PropertyVo>, so JSON arrays can be
 * parsed into PropertyVo lists.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DoorPropertyListTypeToken extends TypeToken<List<PropertyVo>> {
    final BleRooringDoorDetailActivity activity;

    public DoorPropertyListTypeToken(BleRooringDoorDetailActivity activity) {
        this.activity = activity;
    }

}
