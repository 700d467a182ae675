package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

/**
 * Selects WeChat as the payment method and refreshes the payment rows.
 */
public final class ShareRechargeClickListener6 implements View.OnClickListener {
    final ShareRechargeActivity host;

    public ShareRechargeClickListener6(ShareRechargeActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.setSelectedPaymentMethod("wechat");
        host.updatePaymentMethodUi();
    }
}
