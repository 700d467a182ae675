/*
 * Handles the two buttons of the name dialog on the add-card screen. Cancel just closes the
 * dialog. OK refuses an empty entry with a toast; otherwise it passes the typed text and the
 * activity's device name view to copyTypedText and then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class LoraAddCardDialogListener implements DeviceSetDialog.DialogListener {
  final LoraAddCardActivity owner;

  public LoraAddCardDialogListener(LoraAddCardActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    EditText edtDialogName = LoraAddCardActivity.getSetDialog(owner).findViewById(R.id.dialog_edt_name);
    if (v.getId() == R.id.dialog_cancel) {
      LoraAddCardActivity.getSetDialog(owner).dismiss();
    } else if (v.getId() == R.id.dialog_ok) {
      // An empty entry keeps the dialog open so a name can still be typed.
      if (CameraLogUtils.isTextEmpty(edtDialogName)) {
        owner.showToastShort(owner.getString(R.string.device_set_txt_enter_name));
        return;
      }
      cn.jiguang.a.LogAndViewSteps.copyTypedText(edtDialogName, LoraAddCardActivity.getTvSetDeviceName(owner));
      LoraAddCardActivity.getSetDialog(owner).dismiss();
    }
  }
}
