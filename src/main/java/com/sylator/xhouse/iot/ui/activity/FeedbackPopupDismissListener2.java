/*
 * Restores full window opacity when the feedback popup closes, by setting alpha to 1.0 in the
 * given params and applying them to the window.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

public final class FeedbackPopupDismissListener2 implements PopupWindow.OnDismissListener {
    final FeedbackActivity activity;
    final WindowManager.LayoutParams params;

    public FeedbackPopupDismissListener2(FeedbackActivity feedbackActivity, WindowManager.LayoutParams layoutParams) {
        this.activity = feedbackActivity;
        this.params = layoutParams;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // The whole stored params object is applied, so any other fields set in it take effect as
        // well.
        this.params.alpha = 1.0f;
        this.activity.getWindow().setAttributes(this.params);
    }
}
