/*
 * Captures the generic type List<PayPackageEntity> so Gson can turn a JSON array of recharge
 * packages into a typed list. The handler it was created from is kept in owner.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PayPackageEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PayPackageListTypeToken extends TypeToken<List<PayPackageEntity>> {
    final ShareRechargeHandler owner;

    public PayPackageListTypeToken(ShareRechargeHandler shareRechargeHandler) {
        this.owner = shareRechargeHandler;
    }
}
