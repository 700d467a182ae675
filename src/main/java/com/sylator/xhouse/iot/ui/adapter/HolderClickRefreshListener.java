/*
 * Click handler that passes a row click to the LoraHornAdapter's item listener and then rebinds
 * all rows.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.RadioDeviceViewHolder;

public final class HolderClickRefreshListener implements View.OnClickListener {
    final LoraHornAdapter adapter;
    final RadioDeviceViewHolder holder;

    public HolderClickRefreshListener(LoraHornAdapter adapter, RadioDeviceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The listener is dereferenced without a null check, so it must be set before any click.
        LoraHornAdapter.getOnItemClickListener(this.adapter).onItemClick(holder.itemView,holder.getAdapterPosition());
        // This runs after the listener, so any data changes made by the listener show at once.
        this.adapter.notifyDataSetChanged();
    }
}
