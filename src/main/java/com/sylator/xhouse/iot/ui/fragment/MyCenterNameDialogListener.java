/*
 * Handles MyCenterFragment's rename dialog: cancel closes it, and OK sends the trimmed text of
 * dialog_edt_name to updateNickName before closing. An empty field shows a prompt and keeps the
 * dialog open.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

/**
 * 我的个人中心修改用户名称的逻辑
 */
public final class MyCenterNameDialogListener implements DeviceSetDialog.DialogListener {
    final MyCenterFragment fragment;

    public MyCenterNameDialogListener(MyCenterFragment myCenterFragment) {
        this.fragment = myCenterFragment;
    }

    @Override
    public final void onClick(View view) {
        // The field is looked up on every click, before the button is identified.
        EditText editText = (EditText) MyCenterFragment.getSetDialog(this.fragment).findViewById(R.id.dialog_edt_name);
        if (view.getId() == R.id.dialog_cancel) {
            MyCenterFragment.getSetDialog(this.fragment).dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            if (CameraLogUtils.isTextEmpty(editText)) {
                Toast.makeText(this.fragment.mActivity, R.string.nbdevice_add_user_txt_enter_user_name, Toast.LENGTH_SHORT).show();
                return;
            }
            // Trimmed first, so "  abc " is saved as "abc".
            MyCenterFragment.updateNickName(this.fragment, editText.getText().toString().trim());
            MyCenterFragment.getSetDialog(this.fragment).dismiss();
        }
    }
}
