/*
 * Acts on the main thread on results of adding an RF remote card. What 1 shows the server text and
 * keeps the screen open, 12 confirms success and closes it, and 10000123 shows the server text and
 * logs the user out.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddRfRemoteHandler extends Handler {
    final AddRfRemoteActivity activity;

    public AddRfRemoteHandler(AddRfRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // isRepate is cleared on codes 1 and 10000123 but not on 12, where the activity
                // finishes anyway.
                activity.isRepate = false;
                String okMsg = (String) msg.obj;
                activity.showToastShort(okMsg);
                // The button changes to the add-again label only when
                // AddRfRemoteSerialClickListener marked this add as entered by serial number.
                if (AddRfRemoteActivity.isAddByID(activity)) {
                    activity.btnRfAdd.setText(R.string.add_rf_txt_add_again);
                }
                break;
            case 12:
                activity.showToastShort(activity.getString(R.string.infrared_repeater_txt_add_s));
                activity.finish();
                break;

            case 10000123:
                activity.isRepate = false;
                String msgRe = (String) msg.obj;
                activity.showToastShort(msgRe);
                CommonUtils.logout(activity);
                break;
        }
        super.handleMessage(msg);
    }
}
