package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

/**
 * Handler for the messages of WifiControlRemainsActivity.
 *
 * <p>Handles three message types:
 * <ul>
 *   <li>what=4: shows the "set successfully" toast and finishes the activity</li>
 *   <li>what=5: shows the message string as a toast</li>
 *   <li>what=10000123: shows the message, clears the stored token and userId and logs out</li>
 * </ul>
 * </p>
 */
public final class RemainsMessageHandler extends Handler {
    final WifiControlRemainsActivity activity;

    public RemainsMessageHandler(WifiControlRemainsActivity activity) {
        // With no Looper given, the Handler binds to the constructing thread's Looper, so it must
        // be created on a thread that has one.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 4) {
            String msgStr = (String) msg.obj;
            activity.showToastShort(activity.getString(R.string.nbdevice_set_psw_txt_set_success));
            activity.finish();
        } else if(msg.what == 5){
            String msgStr = (String)msg.obj;
            activity.showToastShort(msgStr);
        } else if (msg.what == 10000123) {
            String msgStr = (String) msg.obj;
            Toast.makeText(activity, msgStr, Toast.LENGTH_SHORT).show();
            // token and userId are overwritten with empty strings and committed synchronously, so
            // they are stored before logout runs.
            WifiControlRemainsActivity.getEditor(activity).putString("token", "");
            WifiControlRemainsActivity.getEditor(activity).putString("userId", "");
            WifiControlRemainsActivity.getEditor(activity).commit();
            CommonUtils.logout(activity);
        }
        // Message types other than 4, 5 and 10000123 reach only the base handler.
        super.handleMessage(msg);
    }
}
