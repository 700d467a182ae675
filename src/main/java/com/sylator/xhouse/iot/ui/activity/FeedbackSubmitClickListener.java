/*
 * Validates and submits the feedback form. Content that is blank after trimming is rejected, and
 * so is a tap within 1500 ms of the last accepted one. An "edit" intent type then uploads the
 * content and images through uploadFeedbackMessageFiles. Any other type also needs a phone number
 * and goes through uploadFiles.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    public FeedbackSubmitClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        String contentStr = this.activity.contentEt.getText().toString();
        if (TextUtils.isEmpty(contentStr.trim())) {
            this.activity.showToastShort(this.activity.getString(R.string.pls_describle_your_problem));
            return;
        }
        String phoneNumberStr = this.activity.phoneNumberEt.getText().toString();
        // The timestamp is static on FeedbackActivity, so a tap 1000 ms after an accepted one is
        // refused and does not move the window.
        if (System.currentTimeMillis() - FeedbackActivity.getLastClickTime() < 1500) {
            this.activity.showToastShort(this.activity.getResources().getString(R.string.return_error_no_opt_often_frequently));
            return;
        }
        FeedbackActivity.setLastClickTime(System.currentTimeMillis());
        FeedbackActivity feedbackActivity;
        if (TextUtils.equals(this.activity.intentType, "edit")) {
            feedbackActivity = this.activity;
            FeedbackActivity.uploadFeedbackMessageFiles(feedbackActivity, contentStr, FeedbackActivity.getImageUrls(feedbackActivity));
            return;
        }
        // This check runs after the timestamp is updated, so a tap rejected for a missing phone
        // number still starts a new 1500 ms window.
        if (TextUtils.isEmpty(phoneNumberStr)) {
            this.activity.showToastShort(this.activity.getString(R.string.pls_enter_your_contact));
            return;
        }
        feedbackActivity = this.activity;
        FeedbackActivity.uploadFiles(feedbackActivity, contentStr, phoneNumberStr, FeedbackActivity.getImageUrls(feedbackActivity));
    }
}
