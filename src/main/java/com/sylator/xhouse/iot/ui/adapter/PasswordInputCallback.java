/*
 * Handles the buttons of the camera password dialog held by a DevicePreviewAdapter. Cancel closes
 * the dialog. OK with a non-empty entry stores the password for the admin user on the adapter's
 * callID through FunSDK, marks that a password was entered, asks the presenter to log in and
 * closes the dialog.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog;
import com.lib.FunSDK;

public final class PasswordInputCallback implements CameraSetPwdDialog.DialogListener {

    final DevicePreviewAdapter adapter;

    public PasswordInputCallback(DevicePreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {


        EditText editText = (EditText) adapter.dialogPwd.findViewById(R.id.dialog_edt_name);

        int viewId = view.getId();
        if (viewId == R.id.dialog_cancel) {
            adapter.dialogPwd.dismiss();
        } else if (viewId == R.id.dialog_ok) {


            String password = editText.getText().toString();
            Log.e("edtName", "password input received");
            // An empty entry shows a hint toast and returns with the dialog still open, so the
            // user can type again.
            if (!TextUtils.isEmpty(password)) {

                adapter.isinputPwd = true;
                // The password is stored before loginDev is called, and the dialog is dismissed
                // only after both steps.
                FunSDK.DevSetLocalPwd(adapter.callID, "admin", password); //设置设备密码
                adapter.presenter.loginDev();

                adapter.dialogPwd.dismiss();
            } else {
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(DevicePreviewAdapter.getActivity(adapter), DevicePreviewAdapter.getActivity(adapter).getResources().getString(R.string.login_txt_hint_input_password));
                return;
            }
        }
    }
}
