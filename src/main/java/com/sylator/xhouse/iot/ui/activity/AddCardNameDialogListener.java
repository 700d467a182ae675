/*
 * Handles clicks in the activity's device-set dialog. Cancel closes the dialog, while OK requires
 * a non-empty name and then hands the typed text and the activity's device-name view to
 * copyTypedText before closing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class AddCardNameDialogListener implements DialogListener {
    final Ble092AddCardActivity activity;

    public AddCardNameDialogListener(Ble092AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The name field is looked up from the activity's dialog on every click, including cancel.
        EditText edtName = Ble092AddCardActivity.getSetDialog(this.activity).findViewById(R.id.dialog_edt_name);
        if (v.getId() == R.id.dialog_cancel) {
            Ble092AddCardActivity.getSetDialog(this.activity).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            // An empty entry leaves the dialog open and only shows a toast asking for a name.
            if (CameraUtils.isTextEmpty(edtName)) {
                this.activity.showToastShort(this.activity.getString(R.string.device_set_txt_enter_name));
            } else {
                cn.jiguang.a.LogAndViewSteps.copyTypedText(edtName, Ble092AddCardActivity.getTvSetDeviceName(this.activity));
                Ble092AddCardActivity.getSetDialog(this.activity).dismiss();
            }
        }
    }
}
