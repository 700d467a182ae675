/*
 * Click listener that opens FeedbackActivity and passes the extra intentType with the value "add".
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class FeedbackListAddClickListener implements View.OnClickListener {
    final FeedbackListActivity activity;

    public FeedbackListAddClickListener(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, FeedbackActivity.class);
        intent.putExtra("intentType", "add");
        this.activity.startActivity(intent);
    }
}
