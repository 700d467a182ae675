/*
 * Toggles a device's selection in the add-group list on each item click. Three records of the
 * selection must stay in step: the adapter's isSelected flag for the position, the saveId
 * collection of device ids, and the owner's mapSelectList from id to device info. Each branch
 * updates all three and refreshes only the clicked row.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class GroupItemClickListener implements ItemClickListener {

    private final AddGroupHandler handler;

    public GroupItemClickListener(AddGroupHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter's flag decides the direction. A cleared position is added, and a set
        // position is removed.
        if (!AddGroupActivity.getSelectDeviceAdapter(this.handler.owner).isSelected.get(position)) {
            AddGroupActivity.getSelectDeviceAdapter(this.handler.owner).isSelected.put(position, true);
            AddGroupActivity.getSelectDeviceAdapter(this.handler.owner).notifyItemChanged(position);
            // The id and the map entry come from the device at the same position. The device list
            // order must therefore match the adapter positions.
            AddGroupActivity.getSaveId(this.handler.owner).add(AddGroupActivity.getDeviceInfoList(this.handler.owner).get(position).getId());
            this.handler.owner.mapSelectList.put(AddGroupActivity.getDeviceInfoList(this.handler.owner).get(position).getId(), AddGroupActivity.getDeviceInfoList(this.handler.owner).get(position));
        } else {
            // Mirrors the select branch exactly. The flag is cleared, the row is redrawn, and the
            // same id is removed from both saveId and mapSelectList.
            AddGroupActivity.getSelectDeviceAdapter(this.handler.owner).isSelected.put(position, false);
            AddGroupActivity.getSelectDeviceAdapter(this.handler.owner).notifyItemChanged(position);
            AddGroupActivity.getSaveId(this.handler.owner).remove(AddGroupActivity.getDeviceInfoList(this.handler.owner).get(position).getId());
            this.handler.owner.mapSelectList.remove(AddGroupActivity.getDeviceInfoList(this.handler.owner).get(position).getId());
        }
    }
}
