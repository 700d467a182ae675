package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

class WifiDeviceTaskListTypeToken2 extends com.google.gson.reflect.TypeToken<List<WifiDeviceTaskVo>> {
        final WifiDeviceTaskTypeToken3 owner;

        public WifiDeviceTaskListTypeToken2(WifiDeviceTaskTypeToken3 owner) {
            super();
            this.owner = owner;
        }
    }
