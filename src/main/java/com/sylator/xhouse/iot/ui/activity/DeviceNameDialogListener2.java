/*
 * Handles the two buttons of the device-name dialog on the BLE password add screen. Cancel just
 * dismisses the dialog. OK rejects an empty name with a prompt and keeps the dialog open;
 * otherwise it copies the typed name into the screen's device-name view and then dismisses.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class DeviceNameDialogListener2 implements DeviceSetDialog.DialogListener {
    final BleTKMAddPwdActivity activity;

    public DeviceNameDialogListener2(BleTKMAddPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The edit field is looked up from the activity's dialog on every click, cancel included.
        EditText editText = (EditText) BleTKMAddPwdActivity.getSetDialog(this.activity).findViewById(R.id.dialog_edt_name);
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            BleTKMAddPwdActivity.getSetDialog(this.activity).dismiss();
        } else if (id == R.id.dialog_ok) {
            if (CameraLogUtils.isTextEmpty(editText)) {
                BleTKMAddPwdActivity bleTKMAddPwdActivity = this.activity;
                bleTKMAddPwdActivity.showToastShort(bleTKMAddPwdActivity.getString(R.string.device_set_txt_enter_name));
                // Returning here keeps the dialog showing, so a name can still be entered.
                return;
            }
            cn.jiguang.a.LogAndViewSteps.copyTypedText(editText, BleTKMAddPwdActivity.getTvSetDeviceName(this.activity));
            BleTKMAddPwdActivity.getSetDialog(this.activity).dismiss();

        }
    }
}
