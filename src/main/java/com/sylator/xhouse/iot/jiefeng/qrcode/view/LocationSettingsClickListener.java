/*
 * Click listener that opens the system location source settings screen. It uses startActivity
 * without finishing SetDevToRouterByQrCodeActivity, so that activity stays on the back stack and
 * Back returns to it.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.content.Intent;
import android.view.View;

/**
 * Simple click listener: open Android location settings.
 */
public final class LocationSettingsClickListener implements View.OnClickListener {

    final SetDevToRouterByQrCodeActivity activity;

    public LocationSettingsClickListener(SetDevToRouterByQrCodeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        activity.startActivity(intent);
    }
}
