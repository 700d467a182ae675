/*
 * Handles result messages for the device message push screen. Code 1 shows the text as a short
 * toast. Code 10000123 shows the text and blanks the stored token and userId in the activity's
 * shared preferences. Code 0 has no visible effect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

public final class DeviceMessagePushHandler extends Handler {
    final DeviceMessagePushActivity owner;

    public DeviceMessagePushHandler(DeviceMessagePushActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 0) {
            String text = (String) msg.obj;
        } else if (what == 1) {
            this.owner.showToastShort((String) msg.obj);
        } else if (what == 10000123) {
            String text = (String) msg.obj;
            this.owner.showToastShort(text);
            SharedPreferences.Editor edit = DeviceMessagePushActivity.getSharedPrefs(this.owner).edit();
            edit.putString("token", "");
            edit.putString("userId", "");
            // commit writes synchronously, so both blank values are saved before the handler
            // returns.
            edit.commit();
        }
        super.handleMessage(msg);
    }
}
