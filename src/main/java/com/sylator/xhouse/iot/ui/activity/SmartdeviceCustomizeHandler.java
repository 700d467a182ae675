/*
 * Handles reply messages for the smart device customize screen by message.what. Code 0 toasts the
 * set-success text and closes the activity, 1 toasts the error string in message.obj, and 10000123
 * toasts the message, blanks and commits the stored token and user id, then logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class SmartdeviceCustomizeHandler extends Handler {
    final SmartdeviceCustomizeActivity owner;

    public SmartdeviceCustomizeHandler(SmartdeviceCustomizeActivity smartdeviceCustomizeActivity) {
        this.owner = smartdeviceCustomizeActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String str = (String) message.obj;
                owner.showToastShort(owner.getString(R.string.nbdevice_set_psw_txt_set_success));
                // Finishing after success returns the user to the previous screen once the setting
                // has been saved.
                owner.finish();
                break;
            case 1:
                owner.showToastShort((String) message.obj);
                break;
            case 10000123:
                this.owner.showToastShort((String) message.obj);
                SmartdeviceCustomizeActivity.getEditor(owner).putString("token", "");
                SmartdeviceCustomizeActivity.getEditor(owner).putString("userId", "");
                SmartdeviceCustomizeActivity.getEditor(owner).commit();
                CommonUtils.logout(this.owner);
                break;
        }
        // Called after every case, including codes with no case here.
        super.handleMessage(message);
    }
}
