/*
 * Authorization listener for the Login with Amazon sign-in on the login screen. Each outcome is
 * moved onto the UI thread with runOnUiThread: success runs LoginWxRunnable, while an error or a
 * user cancellation is first logged under the activity's TAG and then runs UiNoOpRunnable.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class LoginAuthCallback extends AuthorizeListener {
    final LoginActivity loginActivity;

    public LoginAuthCallback(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public final void onSuccess(AuthorizeResult result) {
        AuthorizeResult authResult = result;
        loginActivity.runOnUiThread(new LoginWxRunnable(this));
    }

    @Override
    public final void onError(AuthError authError) {
        Log.e(((BaseActivity) loginActivity).TAG, "AuthError during authorization", authError);
        loginActivity.runOnUiThread(new UiNoOpRunnable(this));
    }

    @Override
    public final void onCancel(AuthCancellation cancellation) {
        Log.e(((BaseActivity) loginActivity).TAG, "User cancelled authorization");
        loginActivity.runOnUiThread(new UiNoOpRunnable(this));
    }
}
