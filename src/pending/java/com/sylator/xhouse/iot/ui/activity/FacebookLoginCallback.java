package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

public final class FacebookLoginCallback implements com.facebook.o {
   final LoginActivity activity;

   public FacebookLoginCallback(LoginActivity activity) {
      this.activity = activity;
   }

   public final void a() {
      // Runs when the login is cancelled.
      Toast.makeText(this.activity, "取消登录", Toast.LENGTH_SHORT).show();
   }

   public final void b(com.facebook.r_2 error) {
      Toast.makeText(this.activity, "登录出错: " + error.getMessage(),Toast.LENGTH_LONG).show();
   }

   /**
    * On success, requests id, name and email for loginResult.a. The reply goes to the listener
    * built with code 3.
    */
   public final void c(Object result) {
      com.facebook.login.A_2 loginResult = (com.facebook.login.A_2)result;
      ChildClickAndFacebookListener listener = new ChildClickAndFacebookListener(this.activity, 3);
      com.facebook.D_2 request = com.facebook.D_2.j.newMeRequest(loginResult.a, listener);
      Bundle parameters = new Bundle();
      parameters.putString("fields", "id,name,email");
      request.d = parameters;
      request.c();
   }
}
