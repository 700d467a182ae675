/*
 * Click handler on AddDeviceGuideActivity that opens the follow-up screen for the owner's device
 * type. It passes that type as the deviceType extra and finishes the guide.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class DeviceGuideNextClickListener implements View.OnClickListener {
    final AddDeviceGuideActivity owner;

    public DeviceGuideNextClickListener(AddDeviceGuideActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View v) {
        // Light control panel types open their own screen, everything else the RF device detail
        if (AddDeviceGuideActivity.getDeviceType(owner).equals("RF_ONE_LCP") || AddDeviceGuideActivity.getDeviceType(owner).equals("RF_TWO_LCP") || AddDeviceGuideActivity.getDeviceType(owner).equals("RF_THREE_LCP") || AddDeviceGuideActivity.getDeviceType(owner).equals("RF_DP")) {
            Intent intent = new Intent(owner, LightControlPanelActivity.class);
            intent.putExtra("deviceType", AddDeviceGuideActivity.getDeviceType(owner));
            owner.startActivity(intent);
            owner.finish();
        } else {
            Intent intent = new Intent(owner, RfDeviceDetailActivity.class);
            intent.putExtra("deviceType", AddDeviceGuideActivity.getDeviceType(owner));
            owner.startActivity(intent);
            owner.finish();
        }
        owner.finish();
    }
}
