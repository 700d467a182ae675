/*
 * Handles the register screen's confirmation dialog. OK runs RegisterActivity.onDialogConfirmed
 * and then dismisses the dialog, Cancel only dismisses it, and clicks from any other view are
 * ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class RegisterDialogListener implements DeviceSetDialog1.DialogListener {
    final RegisterActivity owner;

    public RegisterDialogListener(RegisterActivity registerActivity) {
        this.owner = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_ok) {
            // The confirmation runs before the dismissal, so it starts while the dialog is still
            // on screen.
            RegisterActivity.onDialogConfirmed(this.owner);
            this.owner.deviceSetDialog1.dismiss();
        } else if (view.getId() == R.id.dialog_cancel) {
            this.owner.deviceSetDialog1.dismiss();
        }
    }
}
