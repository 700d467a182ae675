/*
 * Adds an RF card using the serial number typed into edtSerialNumber, and refuses a blank entry
 * with a toast.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class AddRfRemoteSerialClickListener implements View.OnClickListener {
    final AddRfRemoteActivity activity;

    public AddRfRemoteSerialClickListener(AddRfRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String serial = CameraLogUtils.getTrimmedText(activity.edtSerialNumber);
        if (serial == null || "".equals(serial)) {
            activity.showToastShort(activity.getString(R.string.add_rf_txt_seria_number_unnull));
            return;
        }
        // Marks the add as serial-based before sending, so AddRfRemoteHandler relabels the button
        // to add again on a what 1 result.
        AddRfRemoteActivity.markAddByID(activity);
        activity.addRfCard(serial);
    }
}
