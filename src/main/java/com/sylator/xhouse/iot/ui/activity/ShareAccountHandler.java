/*
 * Shows the outcome of sharing to another account. Code 34 confirms the share and clears the
 * account field, and 45 shows the carried text. Code 10000123 shows that text, blanks the stored
 * token and userId, and logs out. Other codes only reach the base Handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class ShareAccountHandler extends Handler {
    final ShareAccountActivity activity;

    public ShareAccountHandler(ShareAccountActivity shareAccountActivity) {
        this.activity = shareAccountActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 34) {
            this.activity.showToastShort(this.activity.getString(R.string.scene_share_txt_share_s));
            this.activity.edt_account.setText("");
        } else if (what != 45) {
            if (what == 10000123) {
                this.activity.showToastShort((String) message.obj);
                // Both keys are overwritten with empty strings and committed synchronously, so the
                // stored values are already blank when logout runs.
                ShareAccountActivity.getEditor(this.activity).putString("token", "");
                ShareAccountActivity.getEditor(this.activity).putString("userId", "");
                ShareAccountActivity.getEditor(this.activity).commit();
                CommonUtils.logout(this.activity);
            }
        } else {
            this.activity.showToastShort((String) message.obj);
        }
        super.handleMessage(message);
    }
}
