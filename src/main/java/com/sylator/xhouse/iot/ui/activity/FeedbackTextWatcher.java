/*
 * Keeps the feedback screen's character counter in step with its text field, showing the current
 * length over a fixed 200 after every edit.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity feedbackActivity;

    public FeedbackTextWatcher(FeedbackActivity activity) {
        this.feedbackActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For 57 characters the counter reads "57/200"; nothing here stops input past 200, so a
        // limit must be enforced elsewhere.
        feedbackActivity.numberTv.setText(s.length() + "/200");
    }
}
