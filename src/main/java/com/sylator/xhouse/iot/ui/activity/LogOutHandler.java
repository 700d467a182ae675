/*
 * Handler that acts on LogOutActivity messages by their what code: 0 shows a logout-success toast
 * and then calls CommonUtils.logout, 3 shows the message's String payload as a toast, and 10000123
 * logs out with no toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class LogOutHandler extends Handler {
    final LogOutActivity logOutActivity;

    public LogOutHandler(LogOutActivity activity) {
        this.logOutActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The payload is cast to String here but not used afterwards.
                String responseStr = (String) msg.obj;
                
                logOutActivity.showToastShort(logOutActivity.getString(R.string.loginout_success));
               
                CommonUtils.logout(logOutActivity);
                break;
            case 3:
                String errorResponseStr = (String) msg.obj;
                
                logOutActivity.showToastShort(errorResponseStr);
                break;
            case 10000123:
                CommonUtils.logout(logOutActivity);
                break;
        }
        // Any other what code reaches only this base call, and every case falls through to it
        // after its own work.
        super.handleMessage(msg);
    }
}
