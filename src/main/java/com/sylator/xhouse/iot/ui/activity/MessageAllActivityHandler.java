/*
 * Dispatches messages for the message list screen by what. Code 0 carries a server JSON reply that
 * is parsed, and a parse failure is logged and sent again as a what-1 message through the
 * activity's handler. Code 1 shows its text as a short toast, and 10000123 shows its text and
 * clears the stored token and userId.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.a.LogAndViewSteps;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

/**消息列表*/
  public final class MessageAllActivityHandler extends Handler {
      final MessageAllActivity activity;

      public MessageAllActivityHandler(MessageAllActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
      String returnMessage;
      switch(msg.what) {
        case 0:
          returnMessage = (String)msg.obj;
          if (!TextUtils.isEmpty(returnMessage))
            try {
              JSONObject returnObject = new JSONObject(returnMessage);
              String returnCode = returnObject.getString("returnCode");
              "0".equals(returnCode);
            } catch (Exception e) {
              LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), this.activity.TAG);
              // The error text loops back as case 1, so parse failures reach the user as a toast.
              CommonUtils.sendHandlerMessage(MessageAllActivity.getHandler(this.activity), e.getMessage(), 1);
            }
          break;
        case 1:
          this.activity.showToastShort((String)msg.obj);
          break;
        case 10000123:
          String returnMessage1 = (String)msg.obj;
          this.activity.showToastShort(returnMessage1);
          SharedPreferences.Editor editor1 = MessageAllActivity.getSp(this.activity).edit();
          // Token and userId are overwritten with empty strings, not removed, and commit writes
          // them synchronously before the handler returns.
          editor1.putString("token", "");
          editor1.putString("userId", "");
          editor1.commit();
          break;
      }
      // The base Handler method runs for every message after the switch, including codes not
      // listed.
      super.handleMessage(msg);
    }
  }
