/*
 * Dispatches the settings screen's result messages by what code, showing outcome toasts and
 * dismissing the progress dialog. A successful delete (2) either runs the activity's
 * onDeleteParkDevice step and finishes, or finishes every activity except the main one. Code
 * 10000123 shows the message text, blanks the stored token and userId and logs out. Codes 20 and
 * 21 remove anything queued under the activity's callback token and hide the dialog. Other codes
 * go straight to the base Handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class BleCameraSetHandler extends Handler {
    final BleCameraSetActivity bleCameraSetActivity;

    public BleCameraSetHandler(BleCameraSetActivity activity) {
        this.bleCameraSetActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String text;
        switch (msg.what) {
            case 0:
                // The dialog may not have been created, so each dismissal is null-checked first.
                if (BleCameraSetActivity.getProDialog(this.bleCameraSetActivity) != null) {
                    BleCameraSetActivity.getProDialog(this.bleCameraSetActivity).dismiss();
                }

                this.bleCameraSetActivity.showToastShort(this.bleCameraSetActivity.getString(R.string.rf_device_set_txt_alert_s));
                break;
            case 1:
                text = (String) msg.obj;
                this.bleCameraSetActivity.showToastShort(this.bleCameraSetActivity.getString(R.string.device_set_txt_modify_f));
                break;
            case 2:
                text = (String) msg.obj;
                this.bleCameraSetActivity.showToastShort(this.bleCameraSetActivity.getString(R.string.device_set_txt_delete_s));
                if (BleCameraSetActivity.getProDialog(this.bleCameraSetActivity) != null) {
                    BleCameraSetActivity.getProDialog(this.bleCameraSetActivity).dismiss();
                }

                // TextUtils.equals is null-safe, so a null intentType takes the else branch and
                // clears the stack down to the main activity instead of throwing.
                boolean isPark = TextUtils.equals(this.bleCameraSetActivity.intentType, "PARK");
                if (isPark) {
                    BleCameraSetActivity.onDeleteParkDevice(this.bleCameraSetActivity);
                    this.bleCameraSetActivity.finish();
                } else {
                    ActivityStackManager.getInstance().finishAllExceptMain();
                    this.bleCameraSetActivity.finish();
                }
                break;
            case 3:
                text = (String) msg.obj;
                this.bleCameraSetActivity.showToastShort(this.bleCameraSetActivity.getString(R.string.device_set_txt_delete_f));
                if (BleCameraSetActivity.getProDialog(this.bleCameraSetActivity) != null) {
                    BleCameraSetActivity.getProDialog(this.bleCameraSetActivity).dismiss();
                }
                break;
            case 10000123:
                text = (String) msg.obj;
                this.bleCameraSetActivity.showToastShort(text);
                // Both credentials are overwritten with empty strings and committed before
                // CommonUtils.logout runs, so the saved session is cleared by the time logout
                // starts.
                BleCameraSetActivity.getEditor(this.bleCameraSetActivity).putString("token", "");
                BleCameraSetActivity.getEditor(this.bleCameraSetActivity).putString("userId", "");
                BleCameraSetActivity.getEditor(this.bleCameraSetActivity).commit();
                CommonUtils.logout(this.bleCameraSetActivity);
                break;
            case 20:
                // This marks the add as done and removes pending callbacks and messages posted
                // with the activity's callback token, so nothing still queued under that token
                // runs after this result.
                this.bleCameraSetActivity.adding = true;
                Handler handler = BleCameraSetActivity.getHandler(this.bleCameraSetActivity);
                BleCameraSetActivity activity = this.bleCameraSetActivity;
                handler.removeCallbacksAndMessages(BleCameraSetActivity.getCallbackToken(activity));
                this.bleCameraSetActivity.showToastShort(this.bleCameraSetActivity.getResources().getString(R.string.infrared_repeater_txt_add_s));
                this.bleCameraSetActivity.hindProDialog();
                break;
            case 21:
                text = (String) msg.obj;
                this.bleCameraSetActivity.hindProDialog();
                BleCameraSetActivity.getHandler(this.bleCameraSetActivity).removeCallbacksAndMessages(BleCameraSetActivity.getCallbackToken(this.bleCameraSetActivity));
                // A null text skips the toast, while the dialog is hidden and the token's queued
                // work removed either way.
                if (text != null) {
                    this.bleCameraSetActivity.showToastShort(text);
                }
        }

        // Every message, whether matched above or not, also reaches Handler.handleMessage.
        super.handleMessage(msg);
    }
}
