/*
 * Handles clicks inside the add-password-card activity's set dialog. Cancel closes the dialog. OK
 * requires a non-empty name, hands the name field and the activity's device-name view to
 * copyTypedText, then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.AppUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class PwdCardDialogListener implements DeviceSetDialog.DialogListener {

    final Ble092AddPwdCardActivity activity;

    public PwdCardDialogListener(Ble092AddPwdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText device_name = Ble092AddPwdCardActivity.getSetDialog(activity).findViewById(R.id.dialog_edt_name);
        // Clicks on any other view id match no case and do nothing.
        switch (view.getId()) {
            case R.id.dialog_cancel:
                Ble092AddPwdCardActivity.getSetDialog(activity).dismiss();
                break;
            case R.id.dialog_ok:
                if (AppUtils.isTextEmpty(device_name)) {
                    activity.showToastShort(activity.getString(R.string.device_set_txt_enter_name));
                    // Returning here skips the dismiss, so the dialog stays open for the user to
                    // type a name.
                    return;
                }
                cn.jiguang.a.LogAndViewSteps.copyTypedText(device_name, Ble092AddPwdCardActivity.getTvSetDeviceName(activity));
                Ble092AddPwdCardActivity.getSetDialog(activity).dismiss();
                break;
        }
    }
}
