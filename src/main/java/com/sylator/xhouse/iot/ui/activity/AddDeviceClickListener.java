/*
 * Handles the tap that starts adding a device. When the stored "permission_scan" preference is
 * still -1, it shows a permission reminder dialog on the host instead of going on. Otherwise it
 * opens DefinedActivity in "bleAddCard" mode and waits for a result under request code 10001.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

import util.PrefsUtils;

public final class AddDeviceClickListener implements View.OnClickListener {
    final AddDeviceActivity host;

    public AddDeviceClickListener(AddDeviceActivity addDeviceActivity) {
        this.host = addDeviceActivity;
    }

    @Override
    public final void onClick(View it) {
        // -1 is both the default passed to getPreference and the value tested, so a preference
        // that was never stored counts as not yet answered.
        if (((Integer) PrefsUtils.getPreference(this.host, -1, "permission_scan")).intValue() == -1) {
            // Any reminder left from an earlier tap is dismissed and dropped first, so repeated
            // taps replace the dialog instead of stacking new ones.
            if (this.host.mLocationremindDialog != null) {
                this.host.mLocationremindDialog.dismiss();
                this.host.mLocationremindDialog = null;
            }
            // The dialog's button handling goes to an AddDeviceDialogListener bound to the same
            // host.
            this.host.mLocationremindDialog = new OptionDialog(29, this.host.getString(R.string.permission_remind_camera), this.host.getString(R.string.permission_remind_camera), this.host, R.style.DialogTheme, new AddDeviceDialogListener(this.host));
            this.host.mLocationremindDialog.setCancelable(true);
            this.host.mLocationremindDialog.setCanceledOnTouchOutside(false);
            this.host.mLocationremindDialog.show();
            return;
        }
        Intent bleAddDeviceTypeIntent = new Intent(this.host, DefinedActivity.class);
        bleAddDeviceTypeIntent.putExtra("type", "bleAddCard");
        // The result comes back to the host's onActivityResult with request code 10001.
        this.host.startActivityForResult(bleAddDeviceTypeIntent, 10001);
    }
}
