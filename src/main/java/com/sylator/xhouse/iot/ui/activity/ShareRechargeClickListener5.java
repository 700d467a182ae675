/*
 * A click listener that closes the payment panel on the share recharge screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class ShareRechargeClickListener5 implements View.OnClickListener {
    final ShareRechargeActivity owner;

    public ShareRechargeClickListener5(ShareRechargeActivity shareRechargeActivity) {
        this.owner = shareRechargeActivity;
    }

    @Override 
    public final void onClick(View view) {
        ShareRechargeActivity.hidePaymentPanel(this.owner);
    }
}
