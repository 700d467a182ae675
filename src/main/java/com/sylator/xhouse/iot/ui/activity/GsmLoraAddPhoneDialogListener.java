/*
 * Handles clicks in the dialog that adds an SMS alarm phone number to a device. Every click looks
 * up the dialog's number field and area-code view and stores the area-code view on the activity.
 * Tapping the area code opens CountryActivity for a result with request code 12. OK checks that
 * the area code is set, then that the trimmed number is non-empty and at most 16 characters, and
 * shows a toast for the first check that fails. If all checks pass, it shows a progress dialog and
 * calls addAlarmReceive with type SMS_PHONE_PUSH, which reports to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.LoraSetPhoneDialog$DialogListener;

public final class GsmLoraAddPhoneDialogListener implements LoraSetPhoneDialog$DialogListener {
    final GsmLoraAlarmPhoneActivity this$0;

    public GsmLoraAddPhoneDialogListener(GsmLoraAlarmPhoneActivity gsmLoraAlarmPhoneActivity) {
        this.this$0 = gsmLoraAlarmPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText) this.this$0.addDialog.findViewById(R.id.dialog_edt_name);
        this.this$0.dialog_edt_areacode = (TextView) this.this$0.addDialog.findViewById(R.id.dialog_edt_areacode);
        int id = view.getId();
        // This is a plain if rather than else-if, but after cancel the id matches none of the
        // later branches, so nothing else runs.
        if (id == R.id.dialog_cancel) {
            this.this$0.addDialog.dismiss();
        }
        if (id == R.id.dialog_edt_areacode) {
            Intent intent = new Intent();
            intent.setClass(this.this$0, CountryActivity.class);
            this.this$0.startActivityForResult(intent, 12);
        } else if (id == R.id.dialog_ok) {
            if (TextUtils.isEmpty(this.this$0.dialog_edt_areacode.getText().toString().trim())) {
                GsmLoraAlarmPhoneActivity gsmLoraAlarmPhoneActivity = this.this$0;
                gsmLoraAlarmPhoneActivity.showToastShort(gsmLoraAlarmPhoneActivity.getString(R.string.txt_selece_timozone));
            } else if (CameraLogUtils.isTextEmpty(editText)) {
                GsmLoraAlarmPhoneActivity gsmLoraAlarmPhoneActivity = this.this$0;
                gsmLoraAlarmPhoneActivity.showToastShort(gsmLoraAlarmPhoneActivity.getString(R.string.alarm_add_phone));
            } else if (editText.getText().toString().trim().length() > 16) {
                GsmLoraAlarmPhoneActivity gsmLoraAlarmPhoneActivity = this.this$0;
                gsmLoraAlarmPhoneActivity.showToastShort(gsmLoraAlarmPhoneActivity.getString(R.string.add_phone_light_exist));
            } else {
                this.this$0.showProDialog();
                // The dialog stays open while the request runs, and the trimmed number and trimmed
                // area-code text are what get sent.
                ApiRequests.addAlarmReceive(this.this$0, GsmLoraAlarmPhoneActivity.getToken(this.this$0), GsmLoraAlarmPhoneActivity.getUserId(this.this$0), GsmLoraAlarmPhoneActivity.getDeviceId(this.this$0), "SMS_PHONE_PUSH", CameraLogUtils.getTrimmedText(editText), CameraLogUtils.getTrimmedTextView(this.this$0.dialog_edt_areacode), this.this$0.mHandler, 2, 3, this.this$0.TAG);
            }
        }
    }
}
