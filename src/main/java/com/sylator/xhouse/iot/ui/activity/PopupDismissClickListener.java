/*
 * Handles a popup item tap for FeedbackActivity: it opens the activity's image gallery through a
 * static helper, then dismisses the popup window it was built with.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final PopupWindow popupWindow;

    public PopupDismissClickListener(FeedbackActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity.openImageGallery(this.activity);
        this.popupWindow.dismiss();
    }
}
