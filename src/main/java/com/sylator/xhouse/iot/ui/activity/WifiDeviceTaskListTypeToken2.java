/*
 * Gson type token for List<WifiDeviceTaskVo>, used by WifiDevicesSetHandler to deserialize JSON
 * task arrays into typed task objects.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

class WifiDeviceTaskListTypeToken2 extends com.google.gson.reflect.TypeToken<List<WifiDeviceTaskVo>> {
        final WifiDevicesSetHandler owner;

        public WifiDeviceTaskListTypeToken2(WifiDevicesSetHandler owner) {
            super();
            this.owner = owner;
        }
    }
