/*
 * Handles replies for the share-account screen. Code 34 shows a fixed toast and clears the account
 * field. Code 45 shows the message text and also clears the field. Code 10000123 shows the
 * message, empties the stored token and userId, and logs out. Other codes are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class ShareAccountHandler2 extends Handler {
    final ShareAccountDateActivity this$0;

    public ShareAccountHandler2(ShareAccountDateActivity shareAccountDateActivity) {
        this.this$0 = shareAccountDateActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 34:
                ShareAccountDateActivity shareAccountDateActivity = this.this$0;
                shareAccountDateActivity.showToastShort(shareAccountDateActivity.getString(R.string.scene_share_txt_share_s));
                this.this$0.edt_account.setText("");
                break;
            case 45:
                this.this$0.showToastShort((String) message.obj);
                this.this$0.edt_account.setText("");
                break;
            case 10000123:
                this.this$0.showToastShort((String) message.obj);
                ShareAccountDateActivity.getEditor(this.this$0).putString("token", "");
                ShareAccountDateActivity.getEditor(this.this$0).putString("userId", "");
                // commit writes to storage synchronously, so the emptied token and userId are
                // saved before logout runs.
                ShareAccountDateActivity.getEditor(this.this$0).commit();
                CommonUtils.logout(this.this$0);
                break;
        }
        super.handleMessage(message);
    }
}
