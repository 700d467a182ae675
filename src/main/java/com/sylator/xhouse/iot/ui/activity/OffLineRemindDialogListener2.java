/*
 * Handles clicks from the add-phone dialog on the offline-reminder screen. Cancel dismisses the
 * dialog, the area-code field opens the country picker for a result, and OK checks the area code
 * and phone number before showing a progress dialog and sending an SMS alarm-receiver request. It
 * reads and writes dialog fields held by the activity, so the activity's addDialog must exist
 * before any click arrives.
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

public final class OffLineRemindDialogListener2 implements LoraSetPhoneDialog$DialogListener {
    final LoraOffLineRemindActivity mHandler;

    public OffLineRemindDialogListener2(LoraOffLineRemindActivity mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public void onClick(View v) {
        EditText dialog_edt_phone = (EditText) mHandler.addDialog.findViewById(R.id.dialog_edt_name);
        // Looked up again and stored on the activity on every click, before the switch, so the OK
        // branch reads the view of the dialog that is currently shown.
        this.mHandler.dialog_edt_areacode = (TextView) this.mHandler.addDialog.findViewById(R.id.dialog_edt_areacode);
        switch (v.getId()) {
            case R.id.dialog_cancel:
                mHandler.addDialog.dismiss();
                break;
            case R.id.dialog_edt_areacode:
                Intent mIntent1 = new Intent();
                mIntent1.setClass(this.mHandler, CountryActivity.class);
                // The activity's result handling must check request code 12 to receive the chosen
                // country.
                mHandler.startActivityForResult(mIntent1, 12);
                break;
            case R.id.dialog_ok:
                if (TextUtils.isEmpty(this.mHandler.dialog_edt_areacode.getText().toString().trim())) {
                    mHandler.showToastShort(mHandler.getString(R.string.txt_selece_timozone));
                    return;
                } else {
                    if (CameraLogUtils.isTextEmpty(dialog_edt_phone)) {
                        mHandler.showToastShort(mHandler.getString(R.string.alarm_add_phone));
                        return;
                    }
                    // The trimmed number may have at most 16 characters: 16 passes, while a
                    // 17-digit entry shows the toast and sends nothing.
                    if (dialog_edt_phone.getText().toString().trim().length() > 16) {
                        mHandler.showToastShort(mHandler.getString(R.string.add_phone_light_exist));
                        return;
                    } else {
                        mHandler.showProDialog();
                        // Phone and area code are sent trimmed, and the reply is delivered through
                        // the activity's handler, not here.
                        ApiRequests.addAlarmReceive(mHandler, LoraOffLineRemindActivity.getToken(mHandler),
                                LoraOffLineRemindActivity.getUserId(mHandler),
                                LoraOffLineRemindActivity.getDeviceId(mHandler), "SMS_PHONE_PUSH",
                                CameraLogUtils.getTrimmedText(dialog_edt_phone),
                                CameraLogUtils.getTrimmedTextView(mHandler.dialog_edt_areacode),
                                LoraOffLineRemindActivity.getHandler(mHandler), 21, 11, LoraOffLineRemindActivity.TAG);
                    }
                }
                break;
            default:
                break;
        }
    }
}
