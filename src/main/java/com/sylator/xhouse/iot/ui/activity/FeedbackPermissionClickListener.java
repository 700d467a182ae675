/*
 * Click handler for a popup option in FeedbackActivity: it asks for camera permission when none
 * has been stored, otherwise it opens the camera, and then it closes the popup.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import util.PrefsUtils;

public final class FeedbackPermissionClickListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final PopupWindow popupWindow;

    public FeedbackPermissionClickListener(FeedbackActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // -1 is the fallback when "permission_camera" has never been stored, so an unset
        // preference leads to showPermissionDialog(2); any stored value opens the camera directly.
        if (((Integer) PrefsUtils.getPreference(this.activity, Integer.valueOf(-1), "permission_camera")).intValue() == -1) {
            this.activity.showPermissionDialog(2);
        } else {
            FeedbackActivity.openCamera(this.activity);
        }
        this.popupWindow.dismiss();
    }
}
