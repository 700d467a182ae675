/*
 * Handles a tap on the scan control of the RGH add-device screen. If camera permission is already
 * granted and the camera is available, it opens ScanCodeActivity for a result. Without the
 * permission it requests it instead, and with permission but no usable camera the tap does
 * nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import androidx.core.content.ContextCompat;
import app.compat.PermissionRequester;

public final class AddRghDeviceScanClickListener implements View.OnClickListener {
    final AddRf_RGH_DeviceActivity owner;

    public AddRghDeviceScanClickListener(AddRf_RGH_DeviceActivity activity) {
        this.owner = activity;
    }

    public void onClick(View view) {
        // Nothing happens on this tap while the owner's isClick check returns true.
        if (!AddRf_RGH_DeviceActivity.isClick(this.owner)) {
            if (ContextCompat.checkSelfPermission(this.owner, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (CommonUtils.isCameraAvailable()) {
                    Intent scanIntent = new Intent(this.owner, ScanCodeActivity.class);
                    scanIntent.putExtra("type", "addDevice");
                    // The result comes back to the owner under ADD_RGHDEVICE__REQUEST, and the
                    // "type" extra tags this scan as "addDevice".
                    this.owner.startActivityForResult(scanIntent, AddRf_RGH_DeviceActivity.ADD_RGHDEVICE__REQUEST);
                }
            } else {
                // No scan starts on this path; the tap only requests the camera permission under
                // request code 35.
                PermissionRequester.requestPermissionsFiltered(this.owner, new String[]{Manifest.permission.CAMERA}, 35);
            }


        }
    }
}
