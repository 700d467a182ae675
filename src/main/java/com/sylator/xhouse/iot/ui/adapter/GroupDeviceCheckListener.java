/*
 * Forwards a checkbox tap on a GroupDeviceAdapter2 row to the adapter's item listener, then
 * redraws every row so that bound state is read again.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.DeviceSelectViewHolder;

public final class GroupDeviceCheckListener implements View.OnClickListener {
    final DeviceSelectViewHolder val$holder;
    final GroupDeviceAdapter2 adapter;

    public GroupDeviceCheckListener(GroupDeviceAdapter2 adapter, DeviceSelectViewHolder holder) {
        this.adapter = adapter;
        val$holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it reflects moves since binding. It may be -1
        // while a layout is pending.
        GroupDeviceAdapter2.getOnItemClickListener(adapter).onItemClick(val$holder.itemView,
                val$holder.getAdapterPosition());
        adapter.notifyDataSetChanged();
    }
}
