/*
 * Checks the serial number typed on the add-lock screen. A non-empty trimmed value is passed to
 * AddLockSerialRunnable, posted on the activity's handler. A null or empty value shows the
 * serial-number-required toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class SerialNumberClickListener implements View.OnClickListener {
    final AddLockActivity outer;

    public SerialNumberClickListener(AddLockActivity activity) {
        outer = activity;
    }

    @Override
    public void onClick(View v) {
        final String serial = CameraLogUtils.getTrimmedText(outer.edtSerialNumber);
        if (serial != null && !"".equals(serial)) {
            AddLockActivity.getHandler(outer).post(new AddLockSerialRunnable(this, serial));
        } else {
            outer.showToastShort(outer.getString(R.string.add_rf_txt_seria_number_unnull));
        }
    }
}
