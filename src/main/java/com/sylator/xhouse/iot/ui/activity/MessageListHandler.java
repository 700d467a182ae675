/*
 * Handles the message list screen's request replies. Code 0 checks that a non-empty JSON reply has
 * a returnCode field. Code 1 toasts the carried text. Code 10000123 toasts, blanks the stored
 * token and user id and logs out. Every path then reaches the base Handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class MessageListHandler extends Handler {
   final MessageListActivity messageActivity;

   public MessageListHandler(MessageListActivity activity) {
      this.messageActivity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      String payload;
      if(what != 0) {
         if(what != 1) {
            if(what == 10000123) {
               payload = (String)message.obj;
               this.messageActivity.showToastShort(payload);
               SharedPreferences.Editor editor = MessageListActivity.getPrefs(this.messageActivity).edit();
               editor.putString("token", "");
               editor.putString("userId", "");
               // commit writes synchronously, so the blanked token and user id are stored before
               // logout runs.
               editor.commit();
               CommonUtils.logout(this.messageActivity);
            }
         } else {
            payload = (String)message.obj;
            this.messageActivity.showToastShort(payload);
         }
      } else {
         payload = (String)message.obj;
         // An empty or null reply is skipped, so it never produces an error message.
         if(!TextUtils.isEmpty(payload)) {
            try {
               // Only validates the response; the return code is not acted on
               "0".equals((new JSONObject(payload)).getString("returnCode"));
            } catch (Exception e) {
               String tag = ((BaseActivity)this.messageActivity).TAG;
               cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), tag);
               // Malformed JSON or a missing returnCode is logged and reposted to the activity's
               // handler as code 1 with the exception text, which this class shows as a toast.
               CommonUtils.sendHandlerMessage(MessageListActivity.getHandler(this.messageActivity), e.getMessage(), 1);
            }
         }
      }

      super.handleMessage(message);
   }
}
