/*
 * Handles the buttons of the Lora device settings dialog used to edit the alert place. Cancel
 * dismisses the dialog. OK with an empty entry shows a toast. Otherwise OK copies the text to the
 * address view, stores the trimmed text as the activity's alert place and sends a modify-device
 * request that reports back through the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import cn.jiguang.a.LogAndViewSteps;

public final class PlaceEditDialogListener implements DeviceSetDialog.DialogListener {

    final LoraDeviceSetActivity owner;

    public PlaceEditDialogListener(LoraDeviceSetActivity loraDeviceSetActivity) {
        owner = loraDeviceSetActivity;
    }

    public final void onClick(View view) {
        // The dialog must contain dialog_edt_name, because this lookup runs before the button
        // check, even for cancel.
        EditText editText = (EditText) LoraDeviceSetActivity.getSetDialog(owner).findViewById(R.id.dialog_edt_name);
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            LoraDeviceSetActivity.getSetDialog(owner).dismiss();
        } else if (id == R.id.dialog_ok) {
            if (CameraLogUtils.isTextEmpty(editText)) {
                owner.showToastShort(owner.getString(R.string.device_set_txt_must_input_address));
            } else {
                LogAndViewSteps.copyTypedText(editText, LoraDeviceSetActivity.getTvAddress(this.owner));
                LoraDeviceSetActivity.setAlertPlace(owner, editText.getText().toString().trim());
                try {
                    // The alert place is read back after being set just above, so the request
                    // carries the trimmed text.
                    ApiRequests.modifyLoraDevice(owner, LoraDeviceSetActivity.getToken(owner), LoraDeviceSetActivity.getUserId(owner), LoraDeviceSetActivity.getDeviceId(this.owner), LoraDeviceSetActivity.getDeviceType(this.owner), "", LoraDeviceSetActivity.getAlertPlace(owner), "", LoraDeviceSetActivity.getHandler(this.owner), 2, 3, owner.TAG);
                } catch (Exception e) {
                    // A request that throws is reported as code 3 with the exception text.
                    CommonUtils.sendHandlerMessage(LoraDeviceSetActivity.getHandler(owner), e.getMessage(), 3);
                }
            }
        }
    }
}
