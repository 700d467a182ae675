/*
 * Sends the setRfDevice request for the device in RFDeviceReversalActivity, with the reply
 * delivered to that activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class RfReversalClickListener implements View.OnClickListener {
    final RFDeviceReversalActivity owner;

    public RfReversalClickListener(RFDeviceReversalActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 1 is sent when the intent type is exactly "reversal". Any other type, null included
        // since TextUtils.equals accepts null, sends 2.
        int i = TextUtils.equals(RFDeviceReversalActivity.getIntentType(owner), "reversal") ? 1 : 2;
        ApiRequests.setRfDevice(owner, RFDeviceReversalActivity.getHandler(owner), RFDeviceReversalActivity.getToken(owner),
                RFDeviceReversalActivity.getUserId(owner), RFDeviceReversalActivity.getDeviceId(owner), i, 12, 13,
                ((BaseActivity) owner).TAG);
    }
}
