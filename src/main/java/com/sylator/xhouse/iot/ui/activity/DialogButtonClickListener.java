/*
 * Handles the two buttons of the new-version dialog. The left one only closes it, while the right
 * one opens the app store through the main activity held by the handler and then closes it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.AppStoreUtil;
import util.NewVersionDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    final MainActivityHandler mainActivityHandler;
    final NewVersionDialog dialog;

    public DialogButtonClickListener(MainActivityHandler mainActivityHandler, NewVersionDialog dialog) {
        this.mainActivityHandler = mainActivityHandler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Clicks on any other view leave the dialog open.
        if (v.getId() == R.id.btn_left) {
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_right) {
            AppStoreUtil.openAppStore(mainActivityHandler.mainActivity);
            dialog.dismiss();
        }

    }
}
