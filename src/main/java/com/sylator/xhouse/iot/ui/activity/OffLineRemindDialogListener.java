/*
 * Handles the offline-reminder settings dialog of LoraOffLineRemindActivity: cancel closes the
 * dialog, and confirm switches the push icon to its open image before closing it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class OffLineRemindDialogListener
  implements DeviceSetDialog.DialogListener
{
  final LoraOffLineRemindActivity activity;
  
  public OffLineRemindDialogListener(LoraOffLineRemindActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    int id = view.getId();
    if (id == R.id.dialog_cancel) {
      LoraOffLineRemindActivity.getSetDialog(activity).dismiss();
    }
    // The loop body returns at once, so it acts as an if: every id other than dialog_ok, including
    // cancel after its dismiss, stops here.
    while (id != R.id.dialog_ok) {
      return;
    }
    LoraOffLineRemindActivity.getImgPush(activity).setImageResource(R.mipmap.open);
    LoraOffLineRemindActivity.getSetDialog(activity).dismiss();
  }
}
