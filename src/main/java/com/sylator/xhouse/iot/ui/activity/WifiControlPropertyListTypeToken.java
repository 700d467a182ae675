/*
 * Gson type token for List<PropertyVo>, held by WifiControlDetailActivity for parsing JSON
 * property arrays into typed objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

class WifiControlPropertyListTypeToken extends com.google.gson.reflect.TypeToken<List<PropertyVo>> {
        final WifiControlDetailActivity owner;

        public WifiControlPropertyListTypeToken(WifiControlDetailActivity owner) {
            super();
            this.owner = owner;
        }
    }
