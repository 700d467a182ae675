/*
 * Row click handler for ShareUserAdapter: it forwards the row view and the holder's current
 * adapter position to the adapter's listener, then redraws the whole list.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.UserSelectHolder;

public final class ItemHolderClickListener implements View.OnClickListener {
    final ShareUserAdapter adapter;

    final UserSelectHolder holder;

    public ItemHolderClickListener(ShareUserAdapter adapter, UserSelectHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ShareUserAdapter.getOnItemClickListener(this.adapter).onItemClick(this.holder.itemView, this.holder.getAdapterPosition());
        // Redraws every row after the callback, so any change the listener made to the data shows
        // in all rows.
        this.adapter.notifyDataSetChanged();
    }
}
