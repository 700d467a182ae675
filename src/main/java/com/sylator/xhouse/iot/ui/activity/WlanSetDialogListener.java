/*
 * Handles the buttons of XmCameraWlanSetActivity's settings dialog: Cancel and OK both only
 * dismiss the dialog, no value is read or sent, and other view ids are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class WlanSetDialogListener implements DeviceSetDialog.DialogListener {
  public WlanSetDialogListener(XmCameraWlanSetActivity xmCameraWlanSetActivity) {
    this.activity = xmCameraWlanSetActivity;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if(id == R.id.dialog_cancel) {
      XmCameraWlanSetActivity.getSetDialog(activity).dismiss();
    }else if(id == R.id.dialog_ok) {
      XmCameraWlanSetActivity.getSetDialog(activity).dismiss();
    }
  }

  final XmCameraWlanSetActivity activity;
}
