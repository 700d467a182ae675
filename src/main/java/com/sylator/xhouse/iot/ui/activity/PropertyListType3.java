/*
 * Gson type token for List<PropertyVo>, so that Gson can deserialize into that generic list; the
 * handler passed in is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListType3 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {

    public PropertyListType3(BleDetailMessageHandler bleDetailMessageHandler) {
        super();
        this.owner = bleDetailMessageHandler;
    }
    private final BleDetailMessageHandler owner;
}
