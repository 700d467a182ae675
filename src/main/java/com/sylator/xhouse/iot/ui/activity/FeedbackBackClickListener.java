/*
 * Closes the feedback activity on any click of the view this listener is attached to, returning to
 * whatever screen lies beneath it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class FeedbackBackClickListener implements View.OnClickListener {
   final FeedbackActivity feedbackActivity;

   public FeedbackBackClickListener(FeedbackActivity activity) {
      this.feedbackActivity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.feedbackActivity.finish();
   }
}
