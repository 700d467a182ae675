package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

/**
 * Handles results of sharing with an account.
 */
public final class ShareAccountHandler extends Handler {
    final ShareAccountActivity activity;

    public ShareAccountHandler(ShareAccountActivity shareAccountActivity) {
        this.activity = shareAccountActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        // On success the account field is cleared for the next entry.
        if (i == 34) {
            ShareAccountActivity shareAccountActivity = this.activity;
            String string = shareAccountActivity.getString(R.string.scene_share_txt_share_s);
            shareAccountActivity.showToastShort(string);
            this.activity.edt_account.setText("");
        } else if (i != 45) {
            if (i == 10000123) {
                String str = (String) message.obj;
                ShareAccountActivity shareAccountActivity2 = this.activity;
                shareAccountActivity2.showToastShort(str);
                // The stored token and userId are emptied and committed synchronously before
                // logout starts.
                ShareAccountActivity.getEditor(this.activity).putString("token", "");
                ShareAccountActivity.getEditor(this.activity).putString("userId", "");
                ShareAccountActivity.getEditor(this.activity).commit();
                CommonUtils.logout(this.activity);
            }
        } else {
            String str2 = (String) message.obj;
            ShareAccountActivity shareAccountActivity3 = this.activity;
            shareAccountActivity3.showToastShort(str2);
        }
        super.handleMessage(message);
    }
}
