/*
 * Handles the OK and Cancel buttons of the shared device-settings dialog when it edits the GSM
 * device's phone number. On OK, a non-empty entry is shown on the phone TextView, saved on the
 * activity and sent to the server through ApiRequests.modifyGsmDevice, with the activity's handler
 * passed along for the result.
 */
package com.sylator.xhouse.iot.gsm;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class GsmDevicesSetNumberDialogListener implements DeviceSetDialog.DialogListener {
    final GsmDevicesSetActivity activity;

    public GsmDevicesSetNumberDialogListener(GsmDevicesSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText edtName = (EditText) GsmDevicesSetActivity.getSetDialog(activity).findViewById(R.id.dialog_edt_name);
        // This runs on every click, before the button is checked, so the field accepts only
        // numeric input.
        edtName.setInputType(InputType.TYPE_CLASS_NUMBER);
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            GsmDevicesSetActivity.getSetDialog(activity).dismiss();
        } else {
            if (id == R.id.dialog_ok) {
                if (CameraLogUtils.isTextEmpty(edtName)) {
                    activity.showToastShort(activity.getString(R.string.device_set_txt_enter_name));
                    return;
                }
                // The TextView and the stored number are updated before the request, so both show
                // the new value even if the request fails.
                cn.jiguang.a.LogAndViewSteps.copyTypedText(edtName, GsmDevicesSetActivity.getTvDevicePhone(activity));
                GsmDevicesSetActivity.setGsmNumber(activity, edtName.getText().toString().trim());
                try {
                    String token = GsmDevicesSetActivity.getToken(activity);
                    Long userId = GsmDevicesSetActivity.getUserId(activity);
                    Long id1 = GsmDevicesSetActivity.getGsmDevice(activity).getId();
                    String phone = GsmDevicesSetActivity.getGsmNumber(activity);
                    ApiRequests.modifyGsmDevice(activity,
                            GsmDevicesSetActivity.getHandler(activity), userId, id1, token, phone,
                            ((BaseActivity) activity).TAG);
                } catch (Exception e2) {
                    // A thrown exception is posted as code 9, which the handler shows as a
                    // modify-failure toast.
                    CommonUtils.sendHandlerMessage(GsmDevicesSetActivity.getHandler(activity),
                            e2.getMessage(), 9);
                }
            }
        }
    }
}
