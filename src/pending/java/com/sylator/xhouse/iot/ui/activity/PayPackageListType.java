package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PayPackageEntity;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Subclassing fixes List<PayPackageEntity> as a generic type that survives erasure for parsing.
 */
class PayPackageListType extends JsonTypeToken<List<PayPackageEntity>> {
    final ShareRechargeHandler handler;

    public PayPackageListType(ShareRechargeHandler shareRechargeHandler) {
        this.handler = shareRechargeHandler;
    }
}
