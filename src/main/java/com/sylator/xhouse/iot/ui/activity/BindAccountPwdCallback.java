/*
 * Callback for the bind-account password request: on success it only logs the result string, and
 * on error it logs the message and then lets ToastCallback handle it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.common.callback.ResultBean;
import com.sylator.xhouse.iot.common.callback.ToastCallback;

public final class BindAccountPwdCallback extends ToastCallback<String> {
    final BindAccoutSetPwdActivity owner;

    public BindAccountPwdCallback(BindAccoutSetPwdActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onSuccess(ResultBean result) {
        // Casting to String assumes the server result is a string.
        Log.e("resultaa", (String) result.getResult());
    }

    @Override
    public final void onError(long code, String message) {
        Log.e("resultee", message);
        super.onError(code, message);
    }
}
