/*
 * Handles the two buttons of HomeDeviceFragment's bind-account dialog: cancel just closes
 * mSetBindDialog, while OK opens BindFristAccountActivity with intentType "bind" and then closes
 * it. Clicks on any other view are ignored.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.BindFristAccountActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

/**
 * 弹框询问是否去绑定账号
 */
public final class HomeDeviceBindDialogListener implements DeviceSetDialog1.DialogListener {
    final HomeDeviceFragment fragment;

    public HomeDeviceBindDialogListener(HomeDeviceFragment homeDeviceFragment) {
        this.fragment = homeDeviceFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            this.fragment.mSetBindDialog.dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            // The activity is started before the dialog is dismissed, both through the fragment's
            // fields.
            Intent intent = new Intent(this.fragment.getActivity(), BindFristAccountActivity.class);
            intent.putExtra("intentType", "bind");
            this.fragment.startActivity(intent);
            this.fragment.mSetBindDialog.dismiss();
        }
    }
}
