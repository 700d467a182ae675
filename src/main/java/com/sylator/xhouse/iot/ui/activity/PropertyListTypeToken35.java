/*
 * Gson type token for List<PropertyVo>, used so that RfBleSmartDoorDetailHandler can parse JSON
 * property arrays into typed objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class PropertyListTypeToken35 extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
        final RfBleSmartDoorDetailHandler owner;

        public PropertyListTypeToken35(RfBleSmartDoorDetailHandler owner) {
            super();
            this.owner = owner;
        }
    }
