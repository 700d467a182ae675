/*
 * Opens the feedback list screen when the view is tapped, starting FeedbackListActivity from the
 * message screen with no extras.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class FeedbackOpenClickListener implements View.OnClickListener {
    final MessageAllActivity activity;

    public FeedbackOpenClickListener(MessageAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, FeedbackListActivity.class));
    }
}
