/*
 * Responds to the cancel and OK buttons of the owning activity's add dialog. On OK it validates
 * the typed address and, if it passes, shows a progress dialog and sends a request to register the
 * address as an email alarm receiver. The owner's handler and tag go with that request.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

/**
 * Handles the add-email dialog buttons. Checks run in order: empty text, then trimmed length, then
 * the AccountAndSlideSteps.isEmail check. A request is sent only when all three pass.
 */
public final class AddEmailDialogListener implements DeviceSetDialog.DialogListener {
    /**
     * Supplies the dialog, toasts, handler and the token, user and device ids.
     */
    final GsmLoraAlarmEmailActivity owner;

    public AddEmailDialogListener(GsmLoraAlarmEmailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The view is looked up on every click, so addDialog must already be built before any
        // button fires.
        EditText edt_param_dialog = owner.addDialog.findViewById(R.id.dialog_edt_name);
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            owner.addDialog.dismiss();
        } else if (id == R.id.dialog_ok) {
            if (CameraLogUtils.isTextEmpty(edt_param_dialog)) {
                owner.showToastShort(owner.getString(R.string.alarm_add_email));
            } else if (edt_param_dialog.getText().toString().trim().length() > 64) {
                owner.showToastShort(owner.getString(R.string.add_emial_light_exist));
            } else {
                if (com.facebook.appevents.cloudbridge.AccountAndSlideSteps.isEmail(edt_param_dialog.getText().toString().trim())) {
                    owner.showProDialog();
                    String token = GsmLoraAlarmEmailActivity.getToken(owner);
                    Long userId = GsmLoraAlarmEmailActivity.getUserId(owner);
                    Long deviceId = GsmLoraAlarmEmailActivity.getDeviceId(owner);
                    String mailNum = edt_param_dialog.getText().toString().trim();
                    // The phone number is empty because only an email receiver is added here.
                    String phoneNum = "";
                    String alarmClass = "EMAIL_PUSH";
                    // Only cancel dismisses the dialog in this listener; OK leaves it open.
                    ApiRequests.addAlarmReceive(owner, token, userId, deviceId, alarmClass, mailNum, phoneNum, owner.mHandler,
                            2, 3, owner.TAG);
                } else {
                    owner.showToastShort(owner.getString(R.string.password_txt_email_error));
                }
            }
        }
    }
}
