/*
 * Handles the screen-distance edit dialog on BleCamreaScreenDistryActivity. OK parses the typed
 * text with BleProtocolHelper.parseValue and, unless the text is empty or parses to 0, sends it
 * through sendScreenConfig(1, distance, 0) and shows it in the protocol value view. Every OK or
 * Cancel path closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import protocol.BleProtocolHelper;

public final class ScreenDistanceDialogListener implements DeviceSetDialog.DialogListener {
  public ScreenDistanceDialogListener(BleCamreaScreenDistryActivity bleCamreaScreenDistryActivity) {
    this.activity = bleCamreaScreenDistryActivity;
  }

  @Override
  public void onClick(View v) {
    EditText edt = (EditText) BleCamreaScreenDistryActivity.getSetDialog(activity).findViewById(R.id.dialog_edt_name);
    int id = v.getId();
    if(id == R.id.dialog_cancel) {
      BleCamreaScreenDistryActivity.getSetDialog(activity).dismiss();
    }else if(id == R.id.dialog_ok) {
      if(CameraLogUtils.isTextEmpty(edt)) {
        BleCamreaScreenDistryActivity.getSetDialog(activity).dismiss();
        return;
      }
      final int distance = BleProtocolHelper.parseValue(edt.getText().toString().trim());
      // A value of 0 is treated like empty input: nothing is sent and the shown value stays as it
      // was.
      if(distance == 0) {
        BleCamreaScreenDistryActivity.getSetDialog(activity).dismiss();
        return;
      }
      activity.sendScreenConfig(1, distance, 0);
      BleCamreaScreenDistryActivity.getTvProtocolValue(activity).setText("" + distance);
      BleCamreaScreenDistryActivity.getSetDialog(activity).dismiss();
    }
  }

  final BleCamreaScreenDistryActivity activity;
}
