/*
 * Handles the add button on the LoRa add screen by reading the trimmed serial number and showing a
 * toast when it is null or empty. Otherwise it marks the activity as adding and hands the number
 * on. Host types (LORA_HOST, LORA_GSM_HOST) go to the scan-code path, and every other type goes to
 * the serial-number path.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class AddLoraDeviceClickListener implements View.OnClickListener {
    final AddLoraDeviceActivity owner;

    public AddLoraDeviceClickListener(AddLoraDeviceActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        String serialNumber = CameraLogUtils.getTrimmedText(owner.edtSerialNumber);
        if (serialNumber != null && !"".equals(serialNumber)) {
            AddLoraDeviceActivity activity = this.owner;
            // isClickAdd stops a second tap from starting a duplicate add; this listener sets it
            // but never clears it.
            if (activity.isClickAdd) {
                return;
            }

            activity.isClickAdd = true;
            AddLoraDeviceActivity.setIsAddByID(activity, true);
            if ("LORA_HOST".equals(AddLoraDeviceActivity.getDeviceType(this.owner)) || "LORA_GSM_HOST".equals(AddLoraDeviceActivity.getDeviceType(this.owner))) {
                this.owner.addWithScanCode(serialNumber);
                return;
            }

            AddLoraDeviceActivity.addBySerialNumber(this.owner, serialNumber);
        } else {
            AddLoraDeviceActivity activity = owner;
            activity.showToastShort(activity.getString(R.string.add_rf_txt_seria_number_unnull));
        }

    }
}
