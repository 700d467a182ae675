/*
 * Validates the typed serial number on the smart-device add screen. A trimmed, non-empty value
 * switches AddGsmSmartDeviceActivity to add-by-ID mode and is passed to its handleScanResult.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class AddGsmSmartDeviceClickListener implements View.OnClickListener {
    final AddGsmSmartDeviceActivity activity;

    public AddGsmSmartDeviceClickListener(AddGsmSmartDeviceActivity addGsmSmartDeviceActivity) {
        activity = addGsmSmartDeviceActivity;
    }

    @Override
    public void onClick(View v) {
        String seriaNumber = CameraLogUtils.getTrimmedText(activity.edtSerialNumber);
        // A null or empty value only shows the serial-required toast and returns.
        if (null == seriaNumber || "".equals(seriaNumber)) {
            activity.showToastShort(activity.getString(R.string.add_rf_txt_seria_number_unnull));
            return;
        } else {
            // Set before the request so that AddGsmSmartDeviceHandler's what 1 branch can relabel
            // the add button.
            AddGsmSmartDeviceActivity.enableAddById(activity);
            activity.handleScanResult(seriaNumber);
        }
    }
}
