/*
 * Opens the recharge log for the device on screen, passing its id and type to RechargeLogActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class ShareRechargeClickListener8 implements View.OnClickListener {
    final ShareRechargeActivity activity;

    public ShareRechargeClickListener8(ShareRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, RechargeLogActivity.class);
        // The id comes through a static accessor, while the type is read straight from the
        // activity's field.
        intent.putExtra("deviceId", ShareRechargeActivity.getDeviceId(activity));
        intent.putExtra("deviceType", activity.deviceType);
        activity.startActivity(intent);
    }
}
