/*
 * Passes a tap to the activity's static copyEmailToClipboard helper with the activity itself; no
 * state is kept here.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class ShareRechargeClickListener3 implements View.OnClickListener {
    final ShareRechargeActivity shareRechargeActivity;

    public ShareRechargeClickListener3(ShareRechargeActivity shareRechargeActivity) {
        this.shareRechargeActivity = shareRechargeActivity;
    }

    @Override
    public void onClick(View view) {

        ShareRechargeActivity.copyEmailToClipboard(shareRechargeActivity);
    }
}
