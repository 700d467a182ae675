/*
 * Gson type token that keeps the generic type List<RfDeviceOperateVo> for deserialising operation
 * records. The owner is stored but never read.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RfDeviceOperateTypeToken extends TypeToken<List<RfDeviceOperateVo>> {
    final NbLockOptRecordHandler owner;

    public RfDeviceOperateTypeToken(NbLockOptRecordHandler nbLockOptRecordHandler) {
        this.owner = nbLockOptRecordHandler;
    }
}
