/*
 * Handles the two buttons of the camera password dialog on the monitor screen. Cancel finishes the
 * activity and dismisses the dialog. OK requires a non-empty entry, which it sets as the device's
 * local "admin" password through FunSDK and stores on the activity, and then asks the presenter to
 * log in with it.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.preview.presenter.DevMonitorPresenter;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog.DialogListener;
import com.lib.FunSDK;

public final class DevMonitorPwdDialogListener implements DialogListener {
    final DevMonitorActivity activity;

    public DevMonitorPwdDialogListener(DevMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText edtName = activity.dialogPwd.findViewById(R.id.dialog_edt_name);
        int i = view.getId();
        // Cancelling ends the screen, since it cannot be used without a password.
        if (i == R.id.dialog_cancel) {
            activity.finish();
            activity.dialogPwd.dismiss();
        } else if (i == R.id.dialog_ok) {
            // An empty entry shows a hint and returns, so the dialog stays open.
            if (TextUtils.isEmpty(edtName.getText().toString())) {
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(activity, activity.getResources().getString(R.string.login_txt_hint_input_password));
                return;
            }

            // The flag and the saved password are set before loginDev, so the login can read them.
            activity.isinputPwd = true;
            FunSDK.DevSetLocalPwd(DevMonitorActivity.getDeviceNo(activity), "admin", edtName.getText().toString());

            activity.cameraPwd = edtName.getText().toString();

            ((DevMonitorPresenter) DevMonitorActivity.currentPresenter(activity)).loginDev();
            activity.dialogPwd.dismiss();
        }
    }
}
