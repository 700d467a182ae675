/*
 * Handles the buttons of the number dialog on the host settings screen. Cancel closes the dialog.
 * OK rejects an empty entry with a toast, passes the text to the number view, stores it trimmed as
 * the GSM number and sends a modify request whose reply goes to the activity's handler. Unlike
 * cancel, OK leaves the dialog open.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class LoraHostSetDialogListener2 implements DeviceSetDialog.DialogListener {
  final LoraHostSetActivity owner;

  public LoraHostSetDialogListener2(LoraHostSetActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    EditText edtDialogName = LoraHostSetActivity.getSetDialog(owner).findViewById(R.id.dialog_edt_name);
    int i = v.getId();
    if (i == R.id.dialog_cancel) {
      LoraHostSetActivity.getSetDialog(owner).dismiss();
    } else if (i == R.id.dialog_ok) {
      if (CameraLogUtils.isTextEmpty(edtDialogName)) {
        owner.showToastShort(owner.getString(R.string.device_set_txt_enter_name));
        return;
      }
      cn.jiguang.a.LogAndViewSteps.copyTypedText(edtDialogName, LoraHostSetActivity.getTvDeviceNunmber(owner));
      // The trimmed value must be stored first, because the request below reads it back through
      // getGsmNumber.
      LoraHostSetActivity.setGsmNumber(owner, edtDialogName.getText().toString().trim());
      try {
        ApiRequests.modifyGsmDevice(owner,
                LoraHostSetActivity.getHandler(owner),
                LoraHostSetActivity.getUserId(owner),
                LoraHostSetActivity.getDeviceId(owner),
                LoraHostSetActivity.getToken(owner),
                LoraHostSetActivity.getGsmNumber(owner),
                ((BaseActivity) owner).TAG);
      } catch (Exception e) {
        // A failure while starting the request goes to the activity's handler under code 9.
        CommonUtils.sendHandlerMessage(LoraHostSetActivity.getHandler(owner), e.getMessage(), 9);
      }
    }
  }
}
