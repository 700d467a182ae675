/*
 * Handles taps on the device list of the add-group screen by opening a delete-option dialog for
 * the tapped row; only views with id layout_device_delete react.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

public final class AddGroupItemClickListener implements ItemClickListener {
    final AddGroupActivity owner;

    public AddGroupItemClickListener(AddGroupActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (view.getId() == R.id.layout_device_delete) {
            // Any dialog the activity still holds is dismissed and cleared first, so the new
            // dialog replaces it and the old one is not left open underneath.
            if (AddGroupActivity.getSetDialog(owner) != null) {
                AddGroupActivity.getSetDialog(owner).dismiss();
                AddGroupActivity.setSetDialog(owner, null);
            }
            AddGroupActivity.setSetDialog(owner, new DeviceOptionDialog(1, "",
                    owner, R.style.DialogTheme,
                    new GroupDeleteDialogClickListener(this, position)));
            AddGroupActivity.getSetDialog(owner).setCancelable(true);
            AddGroupActivity.getSetDialog(owner).setCanceledOnTouchOutside(false);
            AddGroupActivity.getSetDialog(owner).show();
        }
    }
}
