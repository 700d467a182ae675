/*
 * Starts the push service once an account login succeeds, reaching the login activity through the
 * listener chain; failures and SDK results are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Message;

import com.sylator.xhouse.iot.jiefeng.push.view.PushService;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class StartPushServiceListener implements BaseAccountManager.OnAccountManagerListener {

   final LoginAccountListener loginListener;

   public StartPushServiceListener(LoginAccountListener listener) {
      this.loginListener = listener;
   }

   /**
    * Failures start nothing, so the push service runs only after a successful login.
    */
   @Override
   public final void onFailed(int code, int errorCode) {
   }

   @Override
   public final void onFunSDKResult(Message message, MsgContent content) {
   }

   @Override
   public final void onSuccess(int code) {
      // The activity reached through loginListener.handler supplies the Context for both the Intent
      // and startService.
      this.loginListener.handler.loginActivity.startService(new Intent(this.loginListener.handler.loginActivity, PushService.class));
   }
}
