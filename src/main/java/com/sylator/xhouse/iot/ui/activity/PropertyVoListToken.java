/*
 * Gson type token for a List of PropertyVo, tied to the XH_S6_DetailActivity instance passed in.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PropertyVoListToken extends TypeToken<List<PropertyVo>> {

    final XH_S6_DetailActivity outer;

    public PropertyVoListToken(XH_S6_DetailActivity outer) {
        this.outer = outer;
    }
}
