/*
 * Handles the confirm dialog for deleting Bluetooth cards on BleCamerCardNoActivity: OK sends the
 * delete request for the list given at construction, and Cancel only closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import java.util.List;

public final class DeleteCardDialogListener implements DeviceSetDialog.DialogListener {
  public DeleteCardDialogListener(BleCamerCardNoActivity bleCamerCardNoActivity, List list) {
    this.activity = bleCamerCardNoActivity;
    this.delList = list;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if(id == R.id.dialog_cancel) {
      BleCamerCardNoActivity.getSetDialog(activity).dismiss();
    }else if(id == R.id.dialog_ok) {
      // Connection state is only logged; the delete request below is issued whether or not the
      // controller is connected.
      Log.e("controll", "" + BleCamerCardNoActivity.getController(activity).isConnected());
      // The device id is passed as text built from activity.deviceId, along with the activity's
      // handler, user id, token and tag.
      ApiRequests.deleteBluetoothCards(activity, BleCamerCardNoActivity.getHandler(activity),
              BleCamerCardNoActivity.getUserId(activity), BleCamerCardNoActivity.getToken(activity),
              CameraLogUtils.appendLongAndString(new StringBuilder(), activity.deviceId, ""),
              ((BaseActivity) activity).TAG, delList);
      // The dialog closes as soon as the request is issued, without waiting for its outcome.
      BleCamerCardNoActivity.getSetDialog(activity).dismiss();
    }
  }

  final BleCamerCardNoActivity activity;
  final List delList;
}
