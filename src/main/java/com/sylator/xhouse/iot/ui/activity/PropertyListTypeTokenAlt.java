/*
 * Gson type token that captures List<PropertyVo> so a JSON array parses into typed entries; it
 * keeps the AddWifiBleAutoDeviceHandler passed to its constructor.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeTokenAlt extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
    final AddWifiBleAutoDeviceHandler addWifiBleAutoDeviceHandler;

    public PropertyListTypeTokenAlt(AddWifiBleAutoDeviceHandler addWifiBleAutoDeviceHandler) {
        this.addWifiBleAutoDeviceHandler = addWifiBleAutoDeviceHandler;
    }
}
