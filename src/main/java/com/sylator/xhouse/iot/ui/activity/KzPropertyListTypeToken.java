/*
 * Subclass of Gson's TypeToken capturing List<PropertyVo>, so getType() hands Gson the full
 * generic list type.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class KzPropertyListTypeToken extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    public KzPropertyListTypeToken(HostDetailHandler handler_) {
        owner=handler_;
    }
    final HostDetailHandler owner;
}
