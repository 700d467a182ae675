/*
 * Click listener that passes every click to ShareRechargeActivity.handleRechargeClick for the
 * owner, whichever view was clicked.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class ShareRechargeClickListener4 implements View.OnClickListener {
    final ShareRechargeActivity owner;

    public ShareRechargeClickListener4(ShareRechargeActivity shareRechargeActivity) {
        this.owner = shareRechargeActivity;
    }

    @Override
    public final void onClick(View v) {
        ShareRechargeActivity.handleRechargeClick(this.owner);
    }
}
