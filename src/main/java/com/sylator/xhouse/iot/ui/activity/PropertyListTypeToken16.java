/*
 * Gson type token for List<PropertyVo>, so Gson can turn a JSON array into that generic list; the
 * handler reference is only stored.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyListTypeToken16 extends TypeToken<List<PropertyVo>> {

    final DoorDetailHandler3 handler;
    public PropertyListTypeToken16(DoorDetailHandler3 handler) {
        this.handler = handler;
    }
}
