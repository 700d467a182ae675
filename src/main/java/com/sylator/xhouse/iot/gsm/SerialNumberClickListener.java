/*
 * Adds a device by the serial number typed into edtSerialNumber. Null or empty text shows a toast
 * and stops; otherwise the owner is marked as adding by ID and addDeviceBySerial runs with the
 * trimmed text.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class SerialNumberClickListener implements View.OnClickListener {
    final AddSmartDeviceActivity owner;

    public SerialNumberClickListener(AddSmartDeviceActivity addSmartDeviceActivity) {
        owner = addSmartDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        String trimmedText = CameraLogUtils.getTrimmedText(owner.edtSerialNumber);
        if (trimmedText == null || "".equals(trimmedText)) {
            owner.showToastShort(owner.getString(R.string.add_rf_txt_seria_number_unnull));
            return;
        }
        AddSmartDeviceActivity.markAddByID(owner);
        owner.addDeviceBySerial(trimmedText);
    }
}
