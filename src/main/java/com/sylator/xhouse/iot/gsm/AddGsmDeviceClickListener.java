/*
 * Checks the typed serial number on the GSM add screen. A usable value switches the activity to
 * add-by-ID mode and then goes through the same handleScanResult path a scanned code takes.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class AddGsmDeviceClickListener implements View.OnClickListener {
    final AddGsmDeviceActivity activity;

    public AddGsmDeviceClickListener(AddGsmDeviceActivity addGsmDeviceActivity) {
        activity = addGsmDeviceActivity;
    }

    @Override
    public void onClick(View v) {


        String seriaNumber = CameraLogUtils.getTrimmedText(activity.edtSerialNumber);
        // Null, or empty after trimming, only shows the serial-required toast and sends nothing.
        if (null == seriaNumber || "".equals(seriaNumber)) {
            activity.showToastShort(activity.getString(R.string.add_rf_txt_seria_number_unnull));
            return;
        } else {
            // Add-by-ID is set first because AddGsmDeviceHandler's what 1 branch checks it to
            // relabel the add button.
            AddGsmDeviceActivity.enableAddById(activity);
            activity.handleScanResult(seriaNumber);
        }
    }
}
