package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;

/**
 * Each authorization outcome is posted through runOnUiThread, so its runnable runs on the UI
 * thread. Errors and cancellations are logged first.
 */
public final class LoginAuthCallback extends G1.b_2 {
    final LoginActivity loginActivity;

    public LoginAuthCallback(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        G1.d_2 authResult = (G1.d_2) result;
        loginActivity.runOnUiThread(new LoginWxRunnable(this));
    }

    @Override
    public final void h(E1.b_2 authError) {
        Log.e(((BaseActivity) loginActivity).TAG, "AuthError during authorization", authError);
        loginActivity.runOnUiThread(new EmptyRunnable2(this));
    }

    @Override
    public final void d() {
        Log.e(((BaseActivity) loginActivity).TAG, "User cancelled authorization");
        loginActivity.runOnUiThread(new UiNoOpRunnable(this));
    }
}
