/*
 * Forwards a click on a DeviceClassViewHolder row to the ItemClickListener held by the
 * RfSensorListAdapter, passing the row view and its position. The adapter's listener must be set
 * before any click, since it is read without a null check.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceClassViewHolder;

public final class ItemViewClickListener implements View.OnClickListener {
    public ItemViewClickListener(RfSensorListAdapter this$0, DeviceClassViewHolder holder) {
        this.this$0 = this$0;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener listener = RfSensorListAdapter.access$getOnItemClickListener$p(this.this$0);
        RecyclerView.ViewHolder holder = this.holder;
        // getAdapterPosition gives the row's index at click time, so it stays correct when items
        // have moved since the holder was bound.
        listener.onItemClick(holder.itemView, holder.getAdapterPosition());
    }

    final RfSensorListAdapter this$0;
    final DeviceClassViewHolder holder;
}
