package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PayPackageEntity;

import java.util.List;

import jsonutil.JsonTypeToken;

class PayPackageListTypeToken extends JsonTypeToken<List<PayPackageEntity>> {
    final ShareRechargeHandler owner;

    public PayPackageListTypeToken(ShareRechargeHandler shareRechargeHandler) {
        this.owner = shareRechargeHandler;
    }
}
