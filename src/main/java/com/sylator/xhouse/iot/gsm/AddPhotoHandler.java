/*
 * Acts on results posted to the photo-adding screen's handler: what 0 shows a fixed success toast
 * and closes the activity, and what 1 shows the failure text carried in msg.obj.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;

public final class AddPhotoHandler extends Handler {
    final AddPhotoActivity activity;

    public AddPhotoHandler(AddPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any other what value only reaches the base handler.
        switch (msg.what) {
            case 0:
                String okMsg = (String) msg.obj;
                activity.showToastShort(activity.getString(R.string.infrared_repeater_txt_add_s));
                activity.finish();
                break;
            case 1:
                String failMsg = (String) msg.obj;
                activity.showToastShort(failMsg);
                break;
        }
        super.handleMessage(msg);
    }
}
