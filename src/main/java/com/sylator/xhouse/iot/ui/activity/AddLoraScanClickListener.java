/*
 * Opens the code scanner from the LoRa add-device screen once camera permission is held and the
 * camera is usable. The activity's click flag blocks repeat taps, and ResetFlagRunnable clears it
 * after a delay.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddLoraScanClickListener implements View.OnClickListener {

    final AddLora_WC_DeviceActivity activity;

    public AddLoraScanClickListener(AddLora_WC_DeviceActivity addLora_WC_DeviceActivity) {
        this.activity = addLora_WC_DeviceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final AddLora_WC_DeviceActivity addLora_WC_DeviceActivity = this.activity;
        if (AddLora_WC_DeviceActivity.getIsClick(addLora_WC_DeviceActivity)) {
            return;
        }
        if (androidx.core.content.ContextCompat.checkSelfPermission(addLora_WC_DeviceActivity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            // Only asks for permission here, so the user must tap again after granting to reach
            // the scanner.
            androidx.core.app.ActivityCompat.requestPermissions(addLora_WC_DeviceActivity, new String[]{"android.permission.CAMERA"}, 35);
        } else if (CommonUtils.isCameraAvailable()) {
            // Set before launching so a quick second tap cannot open a second scanner.
            AddLora_WC_DeviceActivity.setIsClick(addLora_WC_DeviceActivity, true);
            // Unlocks the scan button again after two seconds
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000L);
            Intent intent = new Intent(addLora_WC_DeviceActivity, ScanCodeActivity.class);
            intent.putExtra("type", "addDevice");
            // The scan result comes back to the activity's onActivityResult under this request
            // code.
            addLora_WC_DeviceActivity.startActivityForResult(intent, AddLora_WC_DeviceActivity.ADD_RGHDEVICE__REQUEST);
        }
    }
}
