/*
 * Gson type token for List<DeviceInfo>, so a JSON device array can be deserialized into typed
 * DeviceInfo objects for RfHostRecoveryHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

class DeviceInfoListTypeToken6 extends com.google.gson.reflect.TypeToken<List<DeviceInfo>> {
        final RfHostRecoveryHandler owner;

        public DeviceInfoListTypeToken6(RfHostRecoveryHandler owner) {
            super();
            this.owner = owner;
        }
    }
