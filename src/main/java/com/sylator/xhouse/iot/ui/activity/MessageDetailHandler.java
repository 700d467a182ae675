/*
 * Reacts to messages posted to the message-detail activity's handler, choosing by message.what: 0
 * carries a JSON reply string, 1 carries text shown as a short toast, and 10000123 carries text
 * shown before the stored token and userId are blanked. Other codes are ignored apart from the
 * base handler call, which runs for every message.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

public final class MessageDetailHandler extends Handler {
    final MessageDetailActivity owner;

    public MessageDetailHandler(MessageDetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            String json = (String) message.obj;
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    "0".equals(jsonObject.getString("returnCode"));
                } catch (Exception exception) {
                    LogAndViewSteps.logWithErrorMessage(exception, new StringBuilder("Exception: "), this.owner.TAG);
                    // The exception text is handed to the activity's handler with code 1, the same
                    // code this handler turns into a toast.
                    CommonUtils.sendHandlerMessage(MessageDetailActivity.getHandler(this.owner), exception.getMessage(), 1);
                }
            }
        } else if (i != 1) {
            if (i == 10000123) {
                String msg = (String) message.obj;
                this.owner.showToastShort(msg);
                SharedPreferences.Editor editor = MessageDetailActivity.getSp(this.owner).edit();
                // Storing empty strings keeps the keys present, so later reads get "" rather than
                // their default values.
                editor.putString("token", "");
                editor.putString("userId", "");
                // commit writes synchronously on this thread and its boolean result is not
                // checked.
                editor.commit();
            }
        } else {
            String msg = (String) message.obj;
            this.owner.showToastShort(msg);
        }
        super.handleMessage(message);
    }
}
