/*
 * Reacts to the buttons of the LoRa device settings dialog. Cancel dismisses the dialog and closes
 * the detail screen. OK opens LoraHostListActivity with the device id, LoRa host id, device number
 * and device type as extras.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class LoraDeviceDetailDialogListener implements DeviceSetDialog.DialogListener {
    final LoraDeviceDetailActivity activity;

    public LoraDeviceDetailDialogListener(LoraDeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            LoraDeviceDetailActivity.getSetDialog(activity).dismiss();
            activity.finish();
        } else if (view.getId() == R.id.dialog_ok) {

            // On this path the dialog is not dismissed and the detail activity stays open under
            // the new screen.
            Intent intent = new Intent(activity, LoraHostListActivity.class);

            intent.putExtra("loraDeviceId", LoraDeviceDetailActivity.getDeviceId(activity));
            intent.putExtra("loraHostId", LoraDeviceDetailActivity.getLoraHostId(activity));
            intent.putExtra("deviceNo", LoraDeviceDetailActivity.getDeviceNo(activity));
            intent.putExtra("deviceType", LoraDeviceDetailActivity.getDeviceType(activity));
            activity.startActivity(intent);
        }
    }
}
