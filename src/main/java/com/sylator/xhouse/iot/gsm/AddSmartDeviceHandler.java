/*
 * Turns result messages for AddSmartDeviceActivity into UI actions. Cases 0, 1 and 10000123 first
 * clear the owner's isRepate flag. Case 0 toasts a fixed string, finishes all stacked screens
 * except the main one and then finishes the owner. Case 1 toasts the message text and, when
 * isAddByID is true, relabels btnRfAdd for another attempt. Case 10 finishes the owner and toasts
 * the bind-success string, and case 10000123 toasts the text and logs out.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddSmartDeviceHandler extends Handler {
    final AddSmartDeviceActivity owner;

    public AddSmartDeviceHandler(AddSmartDeviceActivity addSmartDeviceActivity) {
        owner = addSmartDeviceActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Resolved for every message but used only by case 0.
        int i = R.string.infrared_repeater_txt_add_s;
        switch (message.what) {
            case 0:
                owner.isRepate = false;
                owner.showToastShort(owner.getString(i));
                ActivityStackManager.getInstance().finishAllExceptMain();
                owner.finish();
                break;
            case 1:
                AddSmartDeviceActivity addSmartDeviceActivity = owner;
                addSmartDeviceActivity.isRepate = false;
                addSmartDeviceActivity.showToastShort((String) message.obj);
                // When isAddByID is false, the failure only shows the text and the button keeps
                // its label.
                if (AddSmartDeviceActivity.isAddByID(owner)) {
                    owner.btnRfAdd.setText(R.string.add_rf_txt_add_again);
                    break;
                }
                break;
            case 10:
                owner.finish();
                owner.showToastShort(owner.getString(R.string.lora_horn_txt_bind_success));
                break;
            case 10000123:
                AddSmartDeviceActivity addSmartDeviceActivity2 = owner;
                addSmartDeviceActivity2.isRepate = false;
                addSmartDeviceActivity2.showToastShort((String) message.obj);
                CommonUtils.logout(owner);
                break;
        }
        // Runs for every message, including what values that none of the cases match.
        super.handleMessage(message);
    }
}
