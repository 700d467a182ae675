/*
 * Reports the outcome of a feedback submission: an error shows its message as a toast, goes to the
 * base ToastCallback and is logged, while success shows a confirmation toast and closes the
 * feedback screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ResultBean;
import com.sylator.xhouse.iot.common.callback.ToastCallback;

public final class FeedbackCallback2 extends ToastCallback<Object> {
    final FeedbackActivity host;

    public FeedbackCallback2(FeedbackActivity host) {
        this.host = host;
    }

    @Override
    public final void onError(long code, String message) {
        this.host.showToastShort(message);
        super.onError(code, message);
        Log.e("errorMsg==", message);
    }

    @Override
    public final void onSuccess(ResultBean resultBean) {
        this.host.showToastShort(this.host.getString(R.string.submitted_successfully));
        this.host.finish();
    }
}
