/*
 * Dialog handler: OK opens the system Wi-Fi network picker through an implicit intent and then
 * closes the dialog; cancel only closes it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class AddWifiFourApDialogListener implements DialogListener {
    final AddWifiDeviceFourApActivity activity;

    public AddWifiFourApDialogListener(AddWifiDeviceFourApActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            AddWifiDeviceFourApActivity.getDialog(this.activity).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            // The intent names only an action and no target class, so the system chooses which
            // installed screen handles the Wi-Fi picker action.
            Intent intent = new Intent();
            intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
            this.activity.startActivity(intent);
            AddWifiDeviceFourApActivity.getDialog(this.activity).dismiss();
        }
    }
}
