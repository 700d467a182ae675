package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import json.JsonTypeToken;

/**
 * Subclassed so the type List<PropertyVo> is kept at runtime for JSON parsing.
 */
class PropertyListTypeTokenInner extends JsonTypeToken<List<PropertyVo>> {

    // $FF: synthetic field
    final HostDetailHandler hostDetailHandler;

    public PropertyListTypeTokenInner(HostDetailHandler hostDetailHandler) {
        super();
        this.hostDetailHandler = hostDetailHandler;
    }
}
