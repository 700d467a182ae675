package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.BleParametersSetDialog.DialogListener;

import com.sylator.xhouse.iot.ui.activity.PacketUtils;

/**
 * Handles the OK and Cancel buttons of a parameter-setting dialog. On OK it sets the activity's
 * isSetRemote flag by device type, then sends command 30 with the trimmed bleId over one of two
 * paths, and closes the dialog.
 */
public final class ParametersDialogListener implements DialogListener {
    final BleParametersCNSetListActivity activity;

    public ParametersDialogListener(BleParametersCNSetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            BleParametersCNSetListActivity.getSetDialog1(this.activity).dismiss();
        } else if (id == R.id.dialog_ok) {
            // TextUtils.equals accepts a null deviceType. A type matching none of the three names
            // leaves isSetRemote as it was.
            if (TextUtils.equals(this.activity.deviceType, "BLUETOOTH_EGB18")) {
                this.activity.isSetRemote = 1;
            } else if (TextUtils.equals(this.activity.deviceType, "BLUETOOTH_EGA14") || TextUtils.equals(this.activity.deviceType, "BLUETOOTH_EGA17")) {
                this.activity.isSetRemote = 0;
            }

            // The controller path takes a space-separated text form, "30 " plus the id. The other
            // path joins 30 to the id as encoded by PacketUtils.encodeId.
            if (this.activity.hasBleControl) {
                BleParametersCNSetListActivity.sendBytesToController(this.activity, "30 " + this.activity.bleId.trim());
            } else {
                BleParametersCNSetListActivity.sendMenuSetting(this.activity, "30" + PacketUtils.encodeId(this.activity.bleId.trim()));
            }
            // The dialog closes only after the command has been handed off.
            BleParametersCNSetListActivity.getSetDialog1(this.activity).dismiss();
        }

    }
}
