/*
 * Handles the learn dialog on the Wi-Fi device settings screen. Cancel closes it and clears
 * isLearnCat. OK builds a learn command from the device's BLE id and hands it to sendMenuCommand
 * before closing. Other view ids do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class WifiDevicesSetDialogListener7
   implements DeviceSetDialog1.DialogListener {
   final WifiDevicesSetActivity activity;

   public WifiDevicesSetDialogListener7(WifiDevicesSetActivity activity) {
      this.activity = activity;
   }
@Override
public final void onClick(View view) {
   int viewId = view.getId();
   if (viewId == R.id.dialog_cancel) {
      WifiDevicesSetActivity.getSetDialogLearn(activity).dismiss();
      activity.isLearnCat = false;
      return;
   }

   if (viewId == R.id.dialog_ok) {
      StringBuilder cmdBuilder = new StringBuilder();
      cmdBuilder.append("45");
      // The command is "45", then formatBleId's output for the trimmed bleId, then "01".
      // Surrounding whitespace is trimmed from bleId before formatting.
      cmdBuilder.append(protocol.BleProtocolHelper.formatBleId(activity.bleId.trim()));
      cmdBuilder.append("01");
      WifiDevicesSetActivity.sendMenuCommand(activity, cmdBuilder.toString());
      // The dialog closes only after the command has been passed to sendMenuCommand.
      WifiDevicesSetActivity.getSetDialogLearn(activity).dismiss();
   }
}
}
