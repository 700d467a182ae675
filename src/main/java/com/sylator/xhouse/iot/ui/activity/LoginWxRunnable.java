package com.sylator.xhouse.iot.ui.activity;

public final class LoginWxRunnable implements Runnable {
   final LoginAuthCallback owner;

   public LoginWxRunnable(LoginAuthCallback callback) {
      this.owner = callback;
   }

   @Override
   public final void run() {
      LoginActivity activity = this.owner.loginActivity;
      String loginType = LoginActivity.WXLOGIN;
      // Calls User.fetch with the login activity and an AmazonProfileCallback bound to it.
      com.amazon.identity.auth.device.api.authorization.User.fetch(activity, new AmazonProfileCallback(activity));
   }
}
