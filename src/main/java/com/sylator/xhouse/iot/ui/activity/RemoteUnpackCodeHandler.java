package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

/**
 * Runs the add-button reply of the unpack-code screen. Code 2 is success, 11 a failure with the
 * server text in msg.obj, 10000123 an expired login.
 */
public final class RemoteUnpackCodeHandler extends Handler {
    final RemoteUnpackCodeActivity activity;

    public RemoteUnpackCodeHandler(RemoteUnpackCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // The brand list waits for RESULT_OK and then closes too.
            case 2:
                activity.showToastShort(activity.getResources().getString(R.string.infrared_repeater_txt_add_s));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case 11:
                activity.showToastShort((String) msg.obj);
                break;
            case 10000123:
                activity.showToastShort((String) msg.obj);
                CommonUtils.logout(activity);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
