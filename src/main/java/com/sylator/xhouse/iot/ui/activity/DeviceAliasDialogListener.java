/*
 * Handles the buttons of the rename dialog on the camera set screen. Cancel closes the dialog. OK
 * rejects an empty name, then hands the field and the screen's name view to
 * LogAndViewSteps.copyTypedText and stores the trimmed name as the alert name. It then sends the
 * rename through ApiRequests, choosing the request by device type and passing the screen's
 * handler, user id, token and TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

import cn.jiguang.a.LogAndViewSteps;

public final class DeviceAliasDialogListener implements DialogListener {
    final BleCameraSetActivity cameraSetActivity;

    public DeviceAliasDialogListener(BleCameraSetActivity cameraSetActivity) {
        this.cameraSetActivity = cameraSetActivity;
    }

    @Override
    public void onClick(View view) {
        // The name field is looked up again on every click, so it always belongs to the dialog the
        // screen holds at that moment.
        EditText dialog_edt_name = BleCameraSetActivity.getSetDialog(cameraSetActivity).findViewById(R.id.dialog_edt_name);
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            BleCameraSetActivity.getSetDialog(cameraSetActivity).dismiss();
        } else if (id == R.id.dialog_ok) {
            // An empty name only shows a toast: the dialog stays open and no request is sent.
            if (CameraLogUtils.isTextEmpty(dialog_edt_name)) {
                cameraSetActivity.showToastShort(cameraSetActivity.getString(R.string.device_set_txt_enter_name));
            } else {
                LogAndViewSteps.copyTypedText(dialog_edt_name, BleCameraSetActivity.getTvSetRfName(cameraSetActivity));
                // Must run before either request, since both read the name back through
                // getAlertName.
                BleCameraSetActivity.setAlertName(cameraSetActivity, dialog_edt_name.getText().toString().trim());
                // Any type other than "SMART_LOCK" is sent as a Bluetooth control rename.
                if(BleCameraSetActivity.getDeviceType(cameraSetActivity).equals("SMART_LOCK")) {//门锁
                    try {
                        ApiRequests.modifySmartLock(cameraSetActivity, BleCameraSetActivity.getHandler(cameraSetActivity),
                                BleCameraSetActivity.getUserId(cameraSetActivity),
                                BleCameraSetActivity.getSmartLock(cameraSetActivity).getId(),
                                BleCameraSetActivity.getToken(cameraSetActivity),
                                BleCameraSetActivity.getAlertName(cameraSetActivity), ((BaseActivity) cameraSetActivity).TAG);

                    } catch (Exception e) {
                       // Only the lock request is wrapped; its exception message goes to the
                       // screen's handler with the value 1.
                       CommonUtils.sendHandlerMessage(BleCameraSetActivity.getHandler(cameraSetActivity), e.getMessage(), 1);
                    }
                }else {
                    ApiRequests.modifyBluetoothControlAlias(cameraSetActivity, BleCameraSetActivity.getHandler(cameraSetActivity), BleCameraSetActivity.getUserId(cameraSetActivity),
                            BleCameraSetActivity.getBluetoothControl(cameraSetActivity).getId(), BleCameraSetActivity.getToken(cameraSetActivity),
                            BleCameraSetActivity.getAlertName(cameraSetActivity), ((BaseActivity) cameraSetActivity).TAG);
                }
            }
        }
    }
}
