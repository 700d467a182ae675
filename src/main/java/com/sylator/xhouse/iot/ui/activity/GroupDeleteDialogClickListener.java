/*
 * Handles the buttons of the confirm dialog for removing the device at a given position from the
 * activity's group device list. Cancel only closes the dialog. On confirm, an item whose isAdd is
 * 1 has its position stored and DeleteGroupDeviceTask posted to the activity's handler. Any other
 * item is removed locally from saveId and mapSelectList, after which saveDatas is rebuilt from
 * mapSelectList and pushed to the adapter before the selection count is refreshed.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

import java.util.Map;

public final class GroupDeleteDialogClickListener implements DialogListener {
    final AddGroupItemClickListener listener;
    final int position;

    public GroupDeleteDialogClickListener(AddGroupItemClickListener addGroupItemClickListener, int i) {
        this.listener = addGroupItemClickListener;
        this.position = i;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            AddGroupActivity.getSetDialog(this.listener.owner).dismiss();
            return;
        }
        if (id == R.id.dialog_ok) {
            try {
                AddGroupActivity.getSetDialog(this.listener.owner).dismiss();
                try {
                    // A null isAdd or a position outside saveDatas throws here and is caught below
                    // before anything is changed.
                    if (AddGroupActivity.getSaveDatas(this.listener.owner).get(this.position).getIsAdd().intValue() == 1) {
                        AddGroupActivity.setDeletePosition(this.listener.owner, this.position);
                        AddGroupActivity.getHandler(this.listener.owner).post(new DeleteGroupDeviceTask(this));
                    } else {
                        if (AddGroupActivity.getSaveId(this.listener.owner) != null) {
                            AddGroupActivity.getSaveId(this.listener.owner).remove(this.position);
                        }
                        AddGroupActivity addGroupActivity = this.listener.owner;
                        if (addGroupActivity.mapSelectList != null) {
                            // The id must be read from saveDatas before that list is cleared
                            // below; after the clear the position would index an empty list.
                            addGroupActivity.mapSelectList.remove(AddGroupActivity.getSaveDatas(addGroupActivity).get(this.position).getId());
                        }
                        AddGroupActivity.getSaveDatas(this.listener.owner).clear();
                        // saveDatas is rebuilt in mapSelectList's iteration order, so the rows
                        // shown follow the map rather than the previous list order.
                        for (Map.Entry<Long, GroupDeviceInfo> entry : this.listener.owner.mapSelectList.entrySet()) {
                            entry.getKey();
                            GroupDeviceInfo value = entry.getValue();
                            AddGroupActivity.getSaveDatas(this.listener.owner).add(value);
                        }
                        if (AddGroupActivity.getSetDeviceAdapter(this.listener.owner) != null) {
                            AddGroupActivity.getSetDeviceAdapter(this.listener.owner).setData(AddGroupActivity.getSaveDatas(this.listener.owner));
                        }
                        this.listener.owner.refreshSelectCount();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
