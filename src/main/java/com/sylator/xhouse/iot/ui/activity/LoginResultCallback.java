/*
 * Callback for a login request that logs the server result string on success, and on error logs
 * the message before passing the error to ToastCallback.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.common.callback.ResultBean;
import com.sylator.xhouse.iot.common.callback.ToastCallback;

public final class LoginResultCallback extends ToastCallback<String> {
    final LoginActivity owner;

    public LoginResultCallback(LoginActivity loginActivity) {
        this.owner = loginActivity;
    }

    @Override
    public final void onSuccess(ResultBean resultBean) {
        // The result is cast to String, so a non-string payload would throw here.
        String result = (String) resultBean.getResult();
        Log.e("resultaa", result);
    }

    @Override
    public final void onError(long respCode, String message) {
        Log.e("resultee", message);
        super.onError(respCode, message);
    }
}
