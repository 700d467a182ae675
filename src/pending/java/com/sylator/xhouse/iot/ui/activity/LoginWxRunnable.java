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
      // Calls G1.m_2.b with the login activity and an AmazonProfileCallback bound to it.
      G1.m_2.b(activity, new AmazonProfileCallback(activity));
   }
}
