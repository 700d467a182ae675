/*
 * Gson TypeToken subclass that captures the generic type List<PayPackageEntity> at runtime, so a
 * JSON array can be parsed into that typed list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PayPackageEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PayPackageListType extends TypeToken<List<PayPackageEntity>> {
    final ShareRechargeHandler handler;

    public PayPackageListType(ShareRechargeHandler shareRechargeHandler) {
        this.handler = shareRechargeHandler;
    }
}
