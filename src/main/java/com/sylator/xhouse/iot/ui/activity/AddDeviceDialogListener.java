/*
 * Handles the two buttons of the location reminder dialog shown by AddDeviceActivity. Cancel only
 * closes the dialog. OK records the scan permission preference as 1 and opens DefinedActivity in
 * "bleAddCard" mode for a result. It then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

import util.PrefsUtils;

public final class AddDeviceDialogListener implements DeviceSetDialog1.DialogListener {

    final AddDeviceActivity activity;

    public AddDeviceDialogListener(AddDeviceActivity addDeviceActivity) {
        this.activity = addDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            activity.mLocationremindDialog.dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            PrefsUtils.putPreference(activity, 1, "permission_scan");
            Intent intent = new Intent(activity, DefinedActivity.class);
            intent.putExtra("type", "bleAddCard");
            // Request code 10001 is what AddDeviceActivity.onActivityResult receives when
            // DefinedActivity returns, so both places must use the same value.
            activity.startActivityForResult(intent, 10001);
            activity.mLocationremindDialog.dismiss();
        }
    }
}
