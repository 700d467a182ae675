/*
 * Click handler that opens AddPhotoActivity for the device shown by GsmAuthPhotoActivity, passing
 * that screen's device id and type as the "deviceId" and "deviceType" extras.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

public final class AddPhotoClickListener implements View.OnClickListener {
    final GsmAuthPhotoActivity owner;

    public AddPhotoClickListener(GsmAuthPhotoActivity gsmAuthPhotoActivity) {
        this.owner = gsmAuthPhotoActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.owner, AddPhotoActivity.class);
        // Extras are read from the owner at click time, not when the listener is built.
        intent.putExtra("deviceId", GsmAuthPhotoActivity.getDeviceId(this.owner));
        intent.putExtra("deviceType", GsmAuthPhotoActivity.getDeviceType(this.owner));
        this.owner.startActivity(intent);
    }
}
