/*
 * Handles clicks in the group-name dialog of an AddGroupActivity. Cancel closes the dialog. OK
 * shows a toast if the name field is empty; otherwise it passes that field and the activity's
 * group-name view to copyTypedText and closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.StringHelper;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

/**
 * 群组名称设置对话框监听器
 */
public final class AddGroupNameDialogListener implements DialogListener {

    final AddGroupActivity host;

    public AddGroupNameDialogListener(AddGroupActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Fetched before the switch, so the dialog must already exist and hold dialog_edt_name
        // even for a cancel click.
        EditText edtDialogname = (EditText) AddGroupActivity.getSetDialog(host).findViewById(R.id.dialog_edt_name);
        switch (v.getId()) {
            case R.id.dialog_cancel:
                AddGroupActivity.getSetDialog(host).dismiss();
                break;
            case R.id.dialog_ok:
                if (StringHelper.isTextEmpty(edtDialogname)) {
                    host.showToastShort(host.getString(R.string.add_group_txt_name_unable_null));
                } else {
                    cn.jiguang.a.LogAndViewSteps.copyTypedText(edtDialogname, host.tvGroupName);
                    AddGroupActivity.getSetDialog(host).dismiss();
                    break;
                }
                break;
        }
    }
}
