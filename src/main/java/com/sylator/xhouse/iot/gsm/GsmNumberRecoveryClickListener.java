/*
 * Opens GsmNumberRecoveryActivity for the current device, copying GsmAuthPhotoActivity's device id
 * and type into the "deviceId" and "deviceType" extras, the same pair AddPhotoClickListener sends
 * to its screen.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.ui.activity.GsmNumberRecoveryActivity;

public final class GsmNumberRecoveryClickListener implements View.OnClickListener {
    final GsmAuthPhotoActivity owner;

    public GsmNumberRecoveryClickListener(GsmAuthPhotoActivity gsmAuthPhotoActivity) {
        this.owner = gsmAuthPhotoActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.owner, GsmNumberRecoveryActivity.class);
        intent.putExtra("deviceId", GsmAuthPhotoActivity.getDeviceId(this.owner));
        intent.putExtra("deviceType", GsmAuthPhotoActivity.getDeviceType(this.owner));
        // startActivity is called on the owner, so the new screen opens above it.
        this.owner.startActivity(intent);
    }
}
