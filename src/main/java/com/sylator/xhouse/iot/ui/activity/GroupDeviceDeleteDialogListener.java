/*
 * Dialog handler bound to one GroupDeviceInfo. OK calls requestDeviceDetail on the activity for
 * that entry and closes the dialog; cancel only closes it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class GroupDeviceDeleteDialogListener implements DialogListener {
    final GroupDetailActivity activity;
    /**
     * The entry is captured at construction, so OK acts on the device given when this listener was
     * built.
     */
    final GroupDeviceInfo groupDeviceInfo;

    public GroupDeviceDeleteDialogListener(GroupDetailActivity groupDetailActivity, GroupDeviceInfo groupDeviceInfo) {
        this.activity = groupDetailActivity;
        this.groupDeviceInfo = groupDeviceInfo;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            GroupDetailActivity.getSetDialog(this.activity).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            GroupDetailActivity.requestDeviceDetail(this.activity, this.groupDeviceInfo);
            GroupDetailActivity.getSetDialog(this.activity).dismiss();
        }
    }
}
