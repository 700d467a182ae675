/*
 * Handles the buttons of the fragment's password dialog. Cancel only dismisses it, while OK reads
 * the dialog's text field and stores its text as the fragment's local password through a static
 * setter before dismissing. The dialog is reached through the fragment's dialogPwd field, so that
 * field must be set before any click arrives.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog;

// Camera password dialog listener in AddWifiDeviceBleFragment
public final class CameraSetPwdClickListener implements CameraSetPwdDialog.DialogListener {
    final AddWifiDeviceBleFragment bleFragment;

    public CameraSetPwdClickListener(AddWifiDeviceBleFragment fragment) {
        this.bleFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The field is looked up on every click, including cancel, so the dialog must hold a view
        // with this id.
        EditText edtName = (EditText) this.bleFragment.dialogPwd.findViewById(R.id.dialog_edt_name);
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            this.bleFragment.dialogPwd.dismiss();
        } else if (id == R.id.dialog_ok) {
            Log.e("edtName", "password entered");
            // An empty field stores an empty string, replacing any earlier password.
            if (TextUtils.isEmpty(edtName.getText().toString())) {
                AddWifiDeviceBleFragment.setLocalPassword(this.bleFragment, "");
            } else {
                AddWifiDeviceBleFragment.setLocalPassword(this.bleFragment, edtName.getText().toString());
            }
            this.bleFragment.dialogPwd.dismiss();
        }
    }
}
