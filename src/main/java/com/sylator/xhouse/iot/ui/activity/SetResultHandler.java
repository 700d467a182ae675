/*
 * Handler for the relay-time setting result. On code 0 it shows a success toast and closes the two
 * setting screens and this activity. On code 1 it shows the message carried in msg.obj as a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class SetResultHandler extends Handler {

    // $FF: synthetic field
    final WifiRfSelectRelayTimeActivity activity;

    public SetResultHandler(WifiRfSelectRelayTimeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Case 0 reads msg.obj as a String but the toast text comes from resources.
                String obj = (String) msg.obj;
                this.activity.showToastShort(this.activity.getString(R.string.nbdevice_set_psw_txt_set_success));
                ActivityStackManager.getInstance().finishActivitiesByClass(WifiRfSetRelayTimeActivity.class);
                ActivityStackManager.getInstance().finishActivitiesByClass(WifiControlProSetActivity.class);
                this.activity.finish();
                break;
            case 1:
                String message = (String) msg.obj;
                this.activity.showToastShort(message);
        }

        // Codes other than 0 and 1 only reach the base handleMessage.
        super.handleMessage(msg);
    }
}
