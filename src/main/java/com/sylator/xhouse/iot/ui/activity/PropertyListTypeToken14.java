/*
 * Gson type token capturing List<PropertyVo> so a JSON array can be parsed into that list type;
 * the activity reference is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken14 extends TypeToken<List<PropertyVo>> {
    final BleEga17DetailActivity activity;

    public PropertyListTypeToken14(BleEga17DetailActivity bleEga17DetailActivity) {
        this.activity = bleEga17DetailActivity;
    }
}
