/*
 * Handles both buttons of the device rename dialog and sends the cloud rename request with the
 * name read from the dialog's edit field.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

/**
 * Rename dialog of the settings screen. Cancel closes it; OK checks the name, shows it and sends
 * the rename. The reply reaches the handler as what 8 (done) or 9 (failed).
 */
public final class WifiControlProNameDialogListener implements DeviceSetDialog.DialogListener {
    final WifiControlProSetActivity activity;

    public WifiControlProNameDialogListener(WifiControlProSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            WifiControlProSetActivity.getSetDialog(activity).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            EditText editText = (EditText) WifiControlProSetActivity.getSetDialog(activity).findViewById(R.id.dialog_edt_name);
            // The name is trimmed, so one made only of spaces counts as empty and is turned away
            // before any request.
            String name = editText.getText().toString().trim();
            if (name.equals("")) {
                activity.showToastShort(activity.getString(R.string.device_set_txt_enter_name));
                return;
            }
            // The label and the stored alert name change before the request goes out, so they
            // already show the new name when a failure comes back.
            WifiControlProSetActivity.getTvSetDeviceName(activity).setText(name);
            WifiControlProSetActivity.setAlertName(activity, name);
            try {
                ApiRequests.modifyWifiDeviceAlias(activity, WifiControlProSetActivity.getHandler(activity),
                        WifiControlProSetActivity.getUserId(activity),
                        WifiControlProSetActivity.getWifiDevice(activity).getAliDeviceVo().getId(),
                        WifiControlProSetActivity.getToken(activity), name, activity.TAG);
            } catch (Exception e) {
                // A request that throws while being built or sent is reported like a failed reply,
                // with the exception message as the message object.
                CommonUtils.sendHandlerMessage(WifiControlProSetActivity.getHandler(activity), e.getMessage(), 9);
            }
        }
    }
}
