/*
 * Handles the feedback submission result. On an error it toasts the server message, runs the
 * parent error handling and logs the message. On success it toasts the submitted message and
 * closes the feedback screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.callback.ResultBean;
import com.sylator.xhouse.iot.common.callback.ToastCallback;

public final class FeedbackCallback extends ToastCallback<Object> {
    final FeedbackActivity feedbackActivity;

    public FeedbackCallback(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public final void onError(long code, String message) {
        // The message is shown here before the parent's own onError runs.
        feedbackActivity.showToastShort(message);
        super.onError(code, message);
        Log.e("errorMsg==", message);
    }

    @Override
    public final void onSuccess(ResultBean resultBean) {
        BaseActivity baseActivity = feedbackActivity;
        baseActivity.showToastShort(baseActivity.getString(R.string.submitted_successfully));
        feedbackActivity.finish();
    }
}
