/*
 * Handles the cancel and OK buttons of the rename dialog on the LoRa device settings screen.
 * Cancel dismisses the dialog; OK rejects an empty name with a toast, otherwise shows the name on
 * the screen and stores its trimmed form before sending it to the server through
 * ApiRequests.modifyLoraDevice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.EditTextUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class LoraDeviceSetDialogListener implements DeviceSetDialog.DialogListener {
    final LoraDeviceSetActivity owner;

    public LoraDeviceSetDialogListener(LoraDeviceSetActivity loraDeviceSetActivity) {
        this.owner = loraDeviceSetActivity;
    }

    @Override
    public final void onClick(View view) {
        // The field is looked up on each click from the dialog the activity holds, so that dialog
        // must already be built.
        EditText editText = (EditText) LoraDeviceSetActivity.getSetDialog(this.owner).findViewById(R.id.dialog_edt_name);
        int id2 = view.getId();
        if (id2 != R.id.dialog_cancel) {
            if (id2 == R.id.dialog_ok) {
                if (EditTextUtils.isTextEmpty(editText)) {
                    LoraDeviceSetActivity loraDeviceSetActivity = this.owner;
                    loraDeviceSetActivity.showToastShort(loraDeviceSetActivity.getString(R.string.device_set_txt_enter_name));
                    return;
                }
                cn.jiguang.a.LogAndViewSteps.copyTypedText(editText, LoraDeviceSetActivity.getTvSetDeviceName(this.owner));
                // The trimmed name is stored on the activity first because the request below reads
                // it back through getAlertName.
                LoraDeviceSetActivity.setAlertName(this.owner, editText.getText().toString().trim());
                try {
                    // The reply goes to the activity's handler; 3 is also the code the catch below
                    // uses to report a failure.
                    ApiRequests.modifyLoraDevice(this.owner, LoraDeviceSetActivity.getToken(this.owner), LoraDeviceSetActivity.getUserId(this.owner), LoraDeviceSetActivity.getDeviceId(this.owner), LoraDeviceSetActivity.getDeviceType(this.owner), LoraDeviceSetActivity.getAlertName(this.owner), "", "", LoraDeviceSetActivity.getHandler(this.owner), 2, 3, ((BaseActivity) this.owner).TAG);
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(LoraDeviceSetActivity.getHandler(this.owner), e.getMessage(), 3);
                }
            }
        } else {
            // Only cancel dismisses here; the OK path leaves the dialog open.
            LoraDeviceSetActivity.getSetDialog(this.owner).dismiss();
        }
    }
}
