/*
 * Listener for the keypad bind dialog, reaching the list activity through the outer click
 * listener. Cancel only closes the dialog. Ok writes a BLE bind command when the activity is
 * connected and the trimmed input is exactly 8 characters, and reconnects when it is not
 * connected. The dialog is closed afterwards in both cases.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import protocol.BleProtocolHelper;

public final class WifiBindKeypadDialogListener implements DeviceSetDialog.DialogListener {
   final WifiBindDialogClickListener parent;

   public WifiBindKeypadDialogListener(WifiBindDialogClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(View view) {
      // The edit field is looked up on every click, before the button id is checked.
      EditText nameEdit = (EditText)WifiBindKepadListActivity.getSetDialog(parent.activity).findViewById(R.id.dialog_edt_name);
      int viewId = view.getId();
      if(viewId == R.id.dialog_cancel) {
         WifiBindKepadListActivity.getSetDialog(parent.activity).dismiss();
      } else if(viewId == R.id.dialog_ok) {
         if(WifiBindKepadListActivity.isConnect(parent.activity)) {
            // only a code of 8 characters is sent to the device
            if(nameEdit.getText().toString().trim().length() == 8) {
               // The trimmed text is stored as the activity's keypad before the command is
               // written.
               parent.activity.keypad = CameraLogUtils.getTrimmedText(nameEdit);
               // The frame is "13 ", the trimmed bleId, " 0d 00 00 ", the encoded code and then a
               // fixed tail. Input of any other length closes the dialog with nothing sent.
               WifiBindKepadListActivity.writeBleData(parent.activity, "13 " + parent.activity.bleId.trim() + " 0d 00 00 " + BleProtocolHelper.encodeKeypadCode(nameEdit.getText().toString().trim()) + " 17 01 01 63 01 01");
            }
         } else {
            parent.activity.reconnect();
         }

         WifiBindKepadListActivity.getSetDialog(parent.activity).dismiss();
      }

   }
}
