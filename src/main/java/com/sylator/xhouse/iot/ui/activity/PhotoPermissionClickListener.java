/*
 * Handles a tap in a popup on the feedback screen: with no stored photo-permission value it opens
 * permission dialog 4, otherwise the video gallery, and it always closes the popup.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import util.PrefsUtils;

public final class PhotoPermissionClickListener implements View.OnClickListener {

    final PopupWindow popupWindow;

    final FeedbackActivity feedbackActivity;

    public PhotoPermissionClickListener(FeedbackActivity feedbackActivity, PopupWindow popupWindow) {
        this.feedbackActivity=feedbackActivity;
        this.popupWindow=popupWindow;
    }

    @Override
    public final void onClick(View v) {
        // -1 is passed as the default, so it is returned both when nothing is stored and when -1
        // itself was saved.
        Integer permissionPhoto = (Integer)PrefsUtils.getPreference(feedbackActivity,-1, "permission_photo");
        if (permissionPhoto == -1) {
            feedbackActivity.showPermissionDialog(4);
        } else {
            FeedbackActivity.openVideoGallery(feedbackActivity);
        }
        // Runs after either branch, so the popup closes whichever screen opens next.
        popupWindow.dismiss();
    }
}
