/*
 * Forwards a row click to the listener held by a RemoteBrandAdapter, passing the row view and its
 * adapter position. It then calls notifyDataSetChanged, so every visible row is rebound after the
 * callback has updated its state.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

public final class ItemClickRefreshListener implements View.OnClickListener{

    final RemoteBrandAdapter adapter;
    final RemoteHolder holder;
    public ItemClickRefreshListener(RemoteBrandAdapter adapter, RemoteHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RemoteBrandAdapter.getOnItemClickListener(adapter).onItemClick(holder.itemView, holder.getAdapterPosition());
        adapter.notifyDataSetChanged();
    }
}
