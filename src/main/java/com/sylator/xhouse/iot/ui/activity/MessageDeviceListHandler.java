/*
 * Handles replies for the device list screen that switches message pushing on or off. Code 0
 * checks the JSON answer to a push switch update, code 1 shows an error text as a toast, and
 * 10000123 handles an expired login by clearing the saved session and logging out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class MessageDeviceListHandler extends Handler {
  final MessageDeviceListActivity owner;

  public MessageDeviceListHandler(MessageDeviceListActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 0: // 更新设备推送信息返回
        String updateDevicePushMessageSwitchResult = (String) msg.obj;
        // A null or empty reply is skipped without any message.
        if (TextUtils.isEmpty(updateDevicePushMessageSwitchResult)){
          break;
        }
        try {
          JSONObject jsonObject = new JSONObject(updateDevicePushMessageSwitchResult);
          String resultStr = jsonObject.getString("returnCode");
          // A return code of 0 and any other code both lead to no action; only a reply that fails
          // to parse reaches the catch.
          if ("0".equals(resultStr)) {
            // 成功时无需处理
          }
        } catch (Exception e) {
          // Logs the exception with the activity's tag, then forwards its message under code 1,
          // which this class shows as a toast.
          cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), ((BaseActivity) owner).TAG);
          CommonUtils.sendHandlerMessage(MessageDeviceListActivity.getHandler(owner), e.getMessage(), 1);
        }
        break;
      case 1: // 更新设备推送信息返回 异常
        String errorResult = (String) msg.obj;
        owner.showToastShort(errorResult);
        break;
        case 10000123:
            String tokenOutTime = (String) msg.obj;
            owner.showToastShort(tokenOutTime);

            // A new editor is taken from the activity's preferences, and the token and user id are
            // blanked and committed before logout runs.
            SharedPreferences.Editor editor = MessageDeviceListActivity.getSp(owner).edit();
            editor.putString("token", "");
            editor.putString("userId", "");
            editor.commit();
            CommonUtils.logout(owner);
            break;
    }
    // Runs after every case, including a skipped empty reply, since break only leaves the switch.
    super.handleMessage(msg);
  }
}
