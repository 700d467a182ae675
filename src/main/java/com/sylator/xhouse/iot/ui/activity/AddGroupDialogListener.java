/*
 * Click handler for the activity's set dialog. Cancel only dismisses it. OK dismisses it and posts
 * a DispatchRunnable, built with 0 and this listener, onto the activity's handler, so the
 * follow-up runs on a later turn of the looper.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class AddGroupDialogListener implements DialogListener {
    final AddGroupActivity activity;

    public AddGroupDialogListener(AddGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            AddGroupActivity.getSetDialog(this.activity).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            // Any exception from dismissing or posting is only printed, so the click does not
            // propagate it to the activity.
            try {
                AddGroupActivity.getSetDialog(this.activity).dismiss();
                AddGroupActivity.getHandler(this.activity).post(new DispatchRunnable(0, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
