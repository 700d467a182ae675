/*
 * Button listener for the DeviceSetDialog shown by NbDeviceUsersActivity. Cancel only dismisses
 * the dialog. OK reloads the user list and then dismisses. Clicks with any other view id do
 * nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class NbDeviceUsersDialogListener implements DeviceSetDialog.DialogListener {
        final NbDeviceUsersActivity owner;

        public NbDeviceUsersDialogListener(NbDeviceUsersActivity owner) {
            super();
            this.owner = owner;
        }

        @Override
        public final void onClick(View v) {

            int id = v.getId();
            if (id == R.id.dialog_cancel) {
                owner.getSetDialog().dismiss();
            } else if (id == R.id.dialog_ok) {
                // The reload is started before the dismiss, so it runs whether or not the dialog's
                // dismiss triggers other callbacks.
                owner.reloadUserList();
                owner.getSetDialog().dismiss();
            }
        }
    }
