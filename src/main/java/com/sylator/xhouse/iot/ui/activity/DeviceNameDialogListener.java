/*
 * Handles button clicks in XHLoraDeviceSetActivity's rename dialog. Cancel only dismisses the
 * dialog. OK ignores repeated presses through the owner's click flag and rejects a blank name.
 * Otherwise it copies the typed text to the name view, stores the trimmed name on the owner and
 * sends the rename request that matches the current device type.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

final
public class DeviceNameDialogListener implements DeviceSetDialog.DialogListener {

    final XHLoraDeviceSetActivity owner;

    public DeviceNameDialogListener(XHLoraDeviceSetActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {

        // The dialog is fetched from the owner on every click, so this listener keeps no reference
        // to one dialog instance.
        EditText et = (EditText) XHLoraDeviceSetActivity.getSetDialog(owner).findViewById(R.id.dialog_edt_name);
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            et.getText().toString();
            XHLoraDeviceSetActivity.getSetDialog(owner).dismiss();
        } else if (id == R.id.dialog_ok) {

            // The click flag is set before validation and cleared here only when the name is
            // blank; on the rename path this listener leaves it set, so later presses return early
            // until other code clears it.
            if (XHLoraDeviceSetActivity.isClick(owner)) {
                return;
            }

            XHLoraDeviceSetActivity.setClick(owner, true);
            // Trimmed first, so a name of only spaces is rejected just like an empty one.
            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                owner.showToastShort(owner.getString(R.string.device_set_txt_enter_name));
                XHLoraDeviceSetActivity.setClick(owner, false);
                return;
            }

            cn.jiguang.a.LogAndViewSteps.copyTypedText(et, XHLoraDeviceSetActivity.getTvSetRfName(owner));

            XHLoraDeviceSetActivity.setAlertName(owner, et.getText().toString().trim());
            // Exact, case-sensitive type match: RF_GH and RF_RGH rename the gateway host, RF_RC
            // and RF_LRC rename the remote control, and every other type uses the RF device
            // rename.
            if (XHLoraDeviceSetActivity.getCurrDeviceType(owner).equals("RF_GH") || XHLoraDeviceSetActivity.getCurrDeviceType(owner).equals("RF_RGH")) {
                XHLoraDeviceSetActivity.modifyGatewayHostName(owner, XHLoraDeviceSetActivity.getAlertName(owner));
            } else if (XHLoraDeviceSetActivity.getCurrDeviceType(owner).equals("RF_RC") || XHLoraDeviceSetActivity.getCurrDeviceType(owner).equals("RF_LRC")) {
                XHLoraDeviceSetActivity.modifyRemoteControlName(owner, XHLoraDeviceSetActivity.getAlertName(owner));
            } else {
                XHLoraDeviceSetActivity.modifyRfDeviceName(owner, XHLoraDeviceSetActivity.getAlertName(owner));
            }
        }
    }
}
