/*
 * Routes taps in LoginActivity's bottom dialog: phone and email open password recovery in modes 0
 * and 1, and cancel dismisses the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.BottomAnimDialog;

public final class LoginTypeDialogListener implements BottomAnimDialog.BottomAnimDialogListener {
    final LoginActivity this$0;

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_phone) {
            // This listener does not dismiss the dialog when it opens recovery; only cancel does
            // that here.
            LoginActivity.openForgotPassword(this$0, 0);
        } else if (viewId == R.id.tv_email) {
            LoginActivity.openForgotPassword(this$0, 1);
        } else if (viewId == R.id.tv_cancle) {
            LoginActivity.getBottomAnimDialog(this$0)
                    .dismiss();
        }
    }

    public LoginTypeDialogListener(LoginActivity loginActivity) {
        this$0 = loginActivity;
    }
}
