/*
 * Forwards a click on a device-select row to the item click listener held by GroupDeviceAdapter2,
 * with the row's view and its current adapter position.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.DeviceSelectViewHolder;

public final class HolderClickListener4
        implements View.OnClickListener {

    GroupDeviceAdapter2 adapter;
    DeviceSelectViewHolder holder;

    public HolderClickListener4(GroupDeviceAdapter2 adapter, DeviceSelectViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time and can be -1 when the row is no longer in the
        // adapter.
        GroupDeviceAdapter2.getOnItemClickListener(adapter).onItemClick(holder.itemView, holder.getAdapterPosition());
    }
}
