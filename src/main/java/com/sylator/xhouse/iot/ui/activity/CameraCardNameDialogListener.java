/*
 * Click handler for the device-name dialog of a BleCamerCardNoAddActivity. Cancel closes the
 * dialog. OK passes the edit text and the activity's tvSetDeviceName to
 * LogAndViewSteps.copyTypedText and then closes it. Clicks on other view ids do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import cn.jiguang.a.LogAndViewSteps;

public final class CameraCardNameDialogListener implements DeviceSetDialog.DialogListener {
    final BleCamerCardNoAddActivity owner;

    public CameraCardNameDialogListener(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        this.owner = bleCamerCardNoAddActivity;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View view) {
        EditText editText = (EditText) BleCamerCardNoAddActivity.getSetDialog(this.owner).findViewById(R.id.dialog_edt_name);
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            BleCamerCardNoAddActivity.getSetDialog(this.owner).dismiss();
        } else if (id == R.id.dialog_ok) {
            // On an empty entry it returns before dismiss, so the dialog stays open for the user
            // to type a name.
            if (CameraLogUtils.isTextEmpty(editText)) {
                this.owner.showToastShort(this.owner.getString(R.string.device_set_txt_enter_name));
                return;
            }
            LogAndViewSteps.copyTypedText(editText, this.owner.tvSetDeviceName);
            BleCamerCardNoAddActivity.getSetDialog(this.owner).dismiss();
        }
    }
}
