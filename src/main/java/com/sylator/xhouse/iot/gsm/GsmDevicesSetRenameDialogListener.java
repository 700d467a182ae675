/*
 * Handles the OK and Cancel buttons of the shared device-settings dialog when it renames the GSM
 * device. On OK, a non-empty name is copied to the device-name TextView, stored as alertName on
 * the activity and posted as JSON to gsm/modifyGsmDevice. The handler later dismisses the dialog
 * and applies the alias on code 8, or shows a failure toast on code 9.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class GsmDevicesSetRenameDialogListener implements DeviceSetDialog.DialogListener {
    final GsmDevicesSetActivity activity;

    public GsmDevicesSetRenameDialogListener(GsmDevicesSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText edtName = (EditText) GsmDevicesSetActivity.getSetDialog(activity).findViewById(R.id.dialog_edt_name);
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            GsmDevicesSetActivity.getSetDialog(activity).dismiss();
        } else {
            if (id == R.id.dialog_ok) {
                if (CameraLogUtils.isTextEmpty(edtName)) {
                    activity.showToastShort(activity.getString(R.string.device_set_txt_enter_name));
                    return;
                }
                cn.jiguang.a.LogAndViewSteps.copyTypedText(edtName, GsmDevicesSetActivity.getTvSetDeviceName(activity));
                // alertName must be set before posting, because handler case 8 reads it to update
                // the device's alias.
                GsmDevicesSetActivity.setAlertName(activity, edtName.getText().toString().trim());
                try {
                    String token = GsmDevicesSetActivity.getToken(activity);
                    Long userId = GsmDevicesSetActivity.getUserId(activity);
                    Long id1 = GsmDevicesSetActivity.getGsmDevice(activity).getId();
                    String alias = GsmDevicesSetActivity.getAlertName(activity);
                    Handler handler = GsmDevicesSetActivity.getHandler(activity);
                    String tag = ((BaseActivity) activity).TAG;
                    // The body carries deviceId, userId and deviceAlias; the 8 and 9 passed below
                    // match the handler's rename-success and modify-failure cases.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("deviceId", id1);
                        json.put("userId", userId);
                        json.put("deviceAlias", alias);
                        ApiRequests.postJsonRequest(userId, token, handler, activity,
                                "gsm/modifyGsmDevice", 8, 9,
                                json.toString(), tag);
                    } catch (Exception e) {
                        // An exception here is only printed, and no message is posted to the
                        // handler.
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    // Exceptions thrown outside the inner block, such as from the activity
                    // accessors, are posted as code 9.
                    CommonUtils.sendHandlerMessage(GsmDevicesSetActivity.getHandler(activity),
                            e2.getMessage(), 9);
                }
            }
        }
    }
}
