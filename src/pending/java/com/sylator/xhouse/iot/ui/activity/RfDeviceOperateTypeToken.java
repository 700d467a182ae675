package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import q4.a_2;

/**
 * Subclassing keeps the List<RfDeviceOperateVo> argument readable at runtime. owner is only
 * stored.
 */
class RfDeviceOperateTypeToken extends a_2<List<RfDeviceOperateVo>> {
    final NbLockOptRecordHandler owner;

    public RfDeviceOperateTypeToken(NbLockOptRecordHandler nbLockOptRecordHandler) {
        this.owner = nbLockOptRecordHandler;
    }
}
