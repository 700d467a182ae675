/*
 * Facebook login callback for LoginActivity. Cancel and error each show a toast, and the error
 * toast includes the exception message. On success it takes the access token from the LoginResult
 * and issues an asynchronous Graph "me" request for the id, name and email fields. The response
 * goes to a ChildClickAndFacebookListener built with the value 3.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

public final class FacebookLoginCallback implements com.facebook.FacebookCallback {
   final LoginActivity activity;

   public FacebookLoginCallback(LoginActivity activity) {
      this.activity = activity;
   }

   public final void onCancel() {
      Toast.makeText(this.activity, "取消登录", Toast.LENGTH_SHORT).show();
   }

   public final void onError(com.facebook.FacebookException error) {
      Toast.makeText(this.activity, "登录出错: " + error.getMessage(),Toast.LENGTH_LONG).show();
   }

   public final void onSuccess(Object result) {
      // The callback implements the raw FacebookCallback type, so the result arrives as Object and
      // has to be cast to LoginResult.
      com.facebook.login.LoginResult loginResult = (com.facebook.login.LoginResult)result;
      ChildClickAndFacebookListener listener = new ChildClickAndFacebookListener(this.activity, 3);
      com.facebook.GraphRequest request = com.facebook.GraphRequest.newMeRequest(loginResult.getAccessToken(), listener);
      Bundle parameters = new Bundle();
      parameters.putString("fields", "id,name,email");
      request.setParameters(parameters);
      request.executeAsync();
   }
}
