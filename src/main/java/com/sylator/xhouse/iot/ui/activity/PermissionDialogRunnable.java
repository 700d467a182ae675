/*
 * Shows the login screen's permission prompt. Any open dialog is dismissed and replaced in
 * mSetDialog by a ConfirmInputDialog that cannot be cancelled and whose choices go to
 * LoginPermissionDialogListener.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.ConfirmInputDialog;

public final class PermissionDialogRunnable implements Runnable {

    final LoginActivity outer;

    public PermissionDialogRunnable(LoginActivity loginactivity) {
        super();
        outer = loginactivity;
    }

    @Override
    public final void run() {
        if (outer.mSetDialog != null) {
            outer.mSetDialog.dismiss();
            outer.mSetDialog = null;
        }
        String title = outer.getString(R.string.add_permissoin_title);
        String message = outer.getString(R.string.add_permissoin_remind);
        int themeId = R.style.DialogTheme;
        LoginPermissionDialogListener listener = new LoginPermissionDialogListener(outer);
        outer.mSetDialog = new ConfirmInputDialog(title, message, outer, themeId, listener);
        outer.mSetDialog.setCancelable(false);
        outer.mSetDialog.setCanceledOnTouchOutside(false);
        // A dialog shown on a finishing or destroyed activity fails for lack of a valid window, so
        // it is shown only while the activity is alive.
        if (!outer.isFinishing() && !outer.isDestroyed()) {
            if (outer.mSetDialog != null) {
                outer.mSetDialog.show();
            }
        }
    }
}
