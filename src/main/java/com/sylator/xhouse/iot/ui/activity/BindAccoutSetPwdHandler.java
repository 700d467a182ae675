/*
 * Handles replies to the bind-account password step: code 0 means the bind succeeded, and code 1
 * carries an error text to show. On success it shows a toast, then either unwinds to the existing
 * main screen or completes login with the user id. It then closes this screen and saves a refresh
 * flag in preferences.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class BindAccoutSetPwdHandler extends Handler {
    final BindAccoutSetPwdActivity activity;

    public BindAccoutSetPwdHandler(BindAccoutSetPwdActivity c) {
        activity = c;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String userInfo = (String) msg.obj;
                activity.showToastShort(activity.getString(R.string.lora_horn_txt_bind_success));
                // Only when no MainActivity is on the stack does completeLogin run, with the
                // numeric user id turned into text by appending an empty string.
                if (ActivityStackManager.getInstance().hasActivity(MainActivity.class)) {
                    ActivityStackManager.getInstance().finishAllExceptMain();
                } else {
                    BindAccoutSetPwdActivity.completeLogin(activity,BindAccoutSetPwdActivity.getUserId(activity)+"");
                }
                activity.finish();
                // finish() does not stop this method, so the refresh flag is still written and
                // committed after it.
                BindAccoutSetPwdActivity.getEditor(activity).putBoolean("refresh",true);
                BindAccoutSetPwdActivity.getEditor(activity).commit();


                break;
            case 1:
                String s1 = (String) msg.obj;

                activity.showToastShort(s1);
                break;

        }
        super.handleMessage(msg);
    }




}
