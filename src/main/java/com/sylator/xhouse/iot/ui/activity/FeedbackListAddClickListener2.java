/*
 * Opens the feedback screen from the list in add mode by passing intentType "add" in the intent.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class FeedbackListAddClickListener2 implements View.OnClickListener {
    final FeedbackListActivity activity;

    public FeedbackListAddClickListener2(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("intentType", "add");
        activity.startActivity(intent);
    }
}
