/*
 * Gson TypeToken that captures List<PropertyVo> so a JSON array can be read into that generic list
 * type; the HostDetailHandler is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeTokenInner extends TypeToken<List<PropertyVo>> {

    // $FF: synthetic field
    final HostDetailHandler hostDetailHandler;

    public PropertyListTypeTokenInner(HostDetailHandler hostDetailHandler) {
        super();
        this.hostDetailHandler = hostDetailHandler;
    }
}
