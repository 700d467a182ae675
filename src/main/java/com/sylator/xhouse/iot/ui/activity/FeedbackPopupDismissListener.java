/*
 * Click listener that only dismisses the PopupWindow it was built with; the stored
 * FeedbackActivity reference is not used by the click.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

public final class FeedbackPopupDismissListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final PopupWindow popupWindow;

    public FeedbackPopupDismissListener(FeedbackActivity feedbackActivity, PopupWindow popupWindow2) {
        this.activity = feedbackActivity;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
