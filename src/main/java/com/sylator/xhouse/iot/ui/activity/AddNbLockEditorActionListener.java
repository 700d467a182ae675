package com.sylator.xhouse.iot.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

/**
 * The Enter key of the serial number field sends the same add request as the add button.
 */
public final class AddNbLockEditorActionListener implements TextView.OnEditorActionListener {
    final AddNbLockActivity activity;

    public AddNbLockEditorActionListener(AddNbLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // soft keyboard actions arrive without a key event
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // isClickAdd blocks a second request once one is sent, as for the add button.
            if (!activity.isClickAdd) {
                String serialNumber = CameraLogUtils.getTrimmedText(activity.edtSerialNumber);
                if (serialNumber != null && !"".equals(serialNumber)) {
                    activity.isClickAdd = true;
                    ApiRequests.addNbDevice(activity, AddNbLockActivity.getHandler(activity), AddNbLockActivity.getUserId(activity), AddNbLockActivity.getToken(activity), "LOCKNO", serialNumber, "", activity.TAG);
                } else {
                    activity.showToastShort(activity.getString(R.string.add_rf_txt_seria_number_unnull));
                }
            }
            return true;
        }
        return false;
    }
}
