/*
 * Handles the two buttons of the no-device dialog on CameraSetPwdActivity: cancel only dismisses
 * it, while OK deletes the device from the account, dismisses the dialog and, one second later,
 * switches to the smart-connect flow.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import com.manager.account.XMAccountManager;

public final class NoDeviceDialogListener implements DeviceSetDialog1.DialogListener {
    final CameraSetPwdActivity host;

    public NoDeviceDialogListener(CameraSetPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            this.host.mSetNoDeviceDialog.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            XMAccountManager.getInstance().deleteDev(this.host.devId, new DeleteDevListener(this.host));
            this.host.mSetNoDeviceDialog.dismiss();
            // The delay does not wait for DeleteDevListener; StartSmartConnRunnable runs after
            // 1000 ms whatever the delete returns.
            new Handler().postDelayed(new StartSmartConnRunnable(this), 1000);
        }
    }
}
