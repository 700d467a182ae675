/*
 * Reacts to result messages posted for AddLockActivity. Success shows a toast and closes the add
 * flow, and failure shows either the sent text or a generic add-failed toast. A dedicated code
 * clears the saved login and logs out. Each branch casts message.obj to String, so senders must
 * put a String there.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddLockHandler extends Handler {
    final AddLockActivity this$0;

    public AddLockHandler(AddLockActivity addLockActivity) {
        this.this$0 = addLockActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String result = (String) message.obj;
                this.this$0.showToastShort(this.this$0.getString(R.string.infrared_repeater_txt_add_s));
                // Closes the rest of the activity stack except the main screen, then finishes this
                // activity itself.
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.this$0.finish();
                break;
            case 1:
                String text = (String) message.obj;
                // A JSON parse error text is swapped for the generic add-failed text, and any
                // other text is shown exactly as sent.
                if (!text.equals(this.this$0.getString(R.string.json_parse_error))) {
                    this.this$0.showToastShort(text);
                    break;
                } else {
                    this.this$0.showToastShort(this.this$0.getString(R.string.add_f));
                    break;
                }
            case 10000123:
                this.this$0.showToastShort((String) message.obj);
                // The token and userId are blanked first, and commit writes synchronously, so the
                // stored values are already empty when CommonUtils.logout runs.
                SharedPreferences.Editor edit = AddLockActivity.getPreferences(this.this$0).edit();
                edit.putString("token", "");
                edit.putString("userId", "");
                edit.commit();
                CommonUtils.logout(this.this$0);
                break;
        }
        super.handleMessage(message);
    }
}
