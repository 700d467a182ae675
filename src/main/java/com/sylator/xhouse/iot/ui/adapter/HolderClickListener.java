/*
 * Click handler that passes a row click to the LoraHornAdapter's item listener. It reports the
 * holder's itemView and current adapter position.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.RadioDeviceViewHolder;

public final class HolderClickListener implements View.OnClickListener {
    final LoraHornAdapter adapter;
    final RadioDeviceViewHolder holder;

    public HolderClickListener(LoraHornAdapter adapter, RadioDeviceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The listener is used without a null check, so it must be set before any click.
        LoraHornAdapter.getOnItemClickListener(this.adapter).onItemClick(holder.itemView,holder.getAdapterPosition());
    }
}
