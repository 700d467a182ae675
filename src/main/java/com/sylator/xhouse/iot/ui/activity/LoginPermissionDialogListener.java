package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.PermissionSetDialog;

/**
 * Buttons of the login screen's privacy dialog. Agreeing ticks the privacy box, which stores the
 * consent; disagreeing closes the screen; the two links open the about screen with the terms and
 * the privacy policy.
 */
public final class LoginPermissionDialogListener implements PermissionSetDialog.DialogListener {
    final LoginActivity activity;

    public LoginPermissionDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_ok) {
            activity.mSetDialog.dismiss();
            activity.cbPrivacy.setChecked(true);
        } else if (id == R.id.dialog_cancel) {
            activity.mSetDialog.dismiss();
            activity.finish();
        } else if (id == R.id.tv_uer_agreement || id == R.id.tv_privacy_policy) {
            activity.startActivity(AboutCompanyActivity.class, null);
        }
    }
}
