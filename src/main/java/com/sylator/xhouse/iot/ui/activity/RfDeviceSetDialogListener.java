/*
 * Handles taps on the RF device settings dialog. Cancel closes the dialog. Confirm checks the
 * typed name, stores it as the device alias on the activity, and calls one of three save routines
 * picked by device type. A submitting flag kept on the activity stops repeated confirm taps from
 * starting more than one save.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import cn.jiguang.a.LogAndViewSteps;

public final class RfDeviceSetDialogListener implements DeviceSetDialog.DialogListener {
    final RfDeviceSetActivity activity;

    public RfDeviceSetDialogListener(RfDeviceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText) RfDeviceSetActivity.getDialog(activity).findViewById(R.id.dialog_edt_name);
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            String lastName = editText.getText().toString();
            RfDeviceSetActivity.getDialog(activity).dismiss();
        } else if (id == R.id.dialog_ok) {
            // The flag is set before the name is checked, so any tap that arrives while it is set
            // returns here.
            if (RfDeviceSetActivity.isSubmitting(activity)) {
                return;
            }
            RfDeviceSetActivity.setSubmitting(activity, true);
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                activity.showToastShort(activity.getString(R.string.device_set_txt_enter_name));
                // An empty or whitespace-only name clears the flag again so the user can retry; on
                // the save path the flag stays set here.
                RfDeviceSetActivity.setSubmitting(activity, false);
                return;
            }
            LogAndViewSteps.copyTypedText(editText, RfDeviceSetActivity.getDeviceIdentifier(activity));
            // The alias is the trimmed text, so "  Lamp " is stored as "Lamp".
            RfDeviceSetActivity.setDeviceAlias(activity, editText.getText().toString().trim());
            // Types "RF_GH" and "RF_RGH" go to saveGhDevice, "RF_RC" and "RF_LRC" to saveRcDevice,
            // and any other type to saveDefaultDevice, each with the device id.
            if (!RfDeviceSetActivity.getDeviceType(activity).equals("RF_GH") && !RfDeviceSetActivity.getDeviceType(activity).equals("RF_RGH")) {
                if (!RfDeviceSetActivity.getDeviceType(activity).equals("RF_RC") && !RfDeviceSetActivity.getDeviceType(activity).equals("RF_LRC")) {
                    RfDeviceSetActivity.saveDefaultDevice(activity, RfDeviceSetActivity.getDeviceId(activity));
                } else {
                    RfDeviceSetActivity.saveRcDevice(activity, RfDeviceSetActivity.getDeviceId(activity));
                }
            } else {
                RfDeviceSetActivity.saveGhDevice(activity, RfDeviceSetActivity.getDeviceId(activity));
            }
        }

    }
}
