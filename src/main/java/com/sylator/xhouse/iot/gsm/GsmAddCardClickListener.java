/*
 * Opens the card-capture screen DefinedActivity for a GSM device, or requests the camera
 * permission when it is missing; in that case nothing else happens on this tap.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

public final class GsmAddCardClickListener implements View.OnClickListener {
    final AddGsmSmartDeviceActivity activity;

    public GsmAddCardClickListener(AddGsmSmartDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int permission = androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
        if (permission != 0) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 35);
        } else if (CommonUtils.isCameraAvailable()) {
            Intent captureIntent = new Intent(activity, DefinedActivity.class);
            captureIntent.putExtra("type", "bleAddCard");
            activity.startActivityForResult(captureIntent, 10001);
        }
    }
}
