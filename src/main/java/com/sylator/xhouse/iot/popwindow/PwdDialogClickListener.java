/*
 * Handles the cancel and OK buttons of the camera password dialog held in the popup's dialogPwd.
 * Cancel destroys the player and closes the dialog. OK with an empty field shows a hint toast and
 * keeps the dialog open. Otherwise it sets isinputPwd and, through FunSDK, stores the entered text
 * as the local password for user "admin" under the popup's callID. It then starts a device login
 * through the presenter and closes the dialog.
 */
package com.sylator.xhouse.iot.popwindow;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog;
import com.lib.FunSDK;

public final class PwdDialogClickListener implements CameraSetPwdDialog.DialogListener
{
    final CameraPreviewPopWindow popWindow;

    public PwdDialogClickListener(CameraPreviewPopWindow popWindow)
    {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v)
    {
        EditText edtName = (EditText) popWindow.dialogPwd.findViewById(R.id.dialog_edt_name);
        int id = v.getId();
        if (id == R.id.dialog_cancel)
        {
            popWindow.destroyPlayer();
            popWindow.dialogPwd.dismiss();
        }
        else if (id == R.id.dialog_ok)
        {
            if (TextUtils.isEmpty(edtName.getText().toString()))
            {
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(popWindow.context, popWindow.context.getResources().getString(R.string.login_txt_hint_input_password));
                return;
            }
            popWindow.isinputPwd = true;
            FunSDK.DevSetLocalPwd(popWindow.callID, "admin", edtName.getText().toString());
            popWindow.presenter.loginDev();
            popWindow.dialogPwd.dismiss();
        }
    }
}
