/*
 * Click listener whose click copies an email address to the clipboard through
 * ShareRechargeActivity.copyEmailToClipboard.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class ShareRechargeClickListener2 implements View.OnClickListener {
    final ShareRechargeActivity owner;

    public ShareRechargeClickListener2(ShareRechargeActivity activity) {
        this.owner = activity;
    }

    public void onClick(View view) {
        ShareRechargeActivity.copyEmailToClipboard(owner);
    }
}
