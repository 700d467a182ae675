/*
 * Handles the PayPal choice on the recharge screen: it records the method and refreshes its UI. If
 * a package is selected, it also closes the panel and starts payment.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.entity.PayPackageEntity;

public final class ShareRechargeClickListener7 implements View.OnClickListener {

    final ShareRechargeActivity host;

    public ShareRechargeClickListener7(ShareRechargeActivity host) {
        this.host=host;
    }

    @Override
    public final void onClick(View view) {
        host.setSelectedPaymentMethod("paypal");
        host.updatePaymentMethodUi();

        // With no adapter or no selection, the method stays chosen but nothing is paid.
        PayPackageEntity selectedPackage = host.getPayPackageAdapter() == null ? null : host.getPayPackageAdapter().getSelectedPackage();
        if (selectedPackage != null) {
            host.hidePaymentPanel();
            host.createPayment(selectedPackage);
        }
    }
}
