/*
 * Gson type token that captures List<RfRCOperateVo> for generic deserialization and holds a
 * BleDetailMessageHandler reference.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfRCOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

 class RfRcOperateTypeToken2 extends TypeToken<List<RfRCOperateVo>> {
        final BleDetailMessageHandler owner;

        public RfRcOperateTypeToken2(BleDetailMessageHandler rcBleDetailHandler) {
            owner = rcBleDetailHandler;
        }
    }
