/*
 * Forwards a row click to the listener held by a RemoteBrandAdapter, with the row view and its
 * adapter position, and does not refresh the list. getAdapterPosition returns NO_POSITION (-1) if
 * the row's data changed and layout has not run yet.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

public final class RemoteBrandItemClickListener implements View.OnClickListener{

    final RemoteBrandAdapter adapter;
    final RemoteHolder holder;
    public RemoteBrandItemClickListener(RemoteBrandAdapter adapter, RemoteHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RemoteBrandAdapter.getOnItemClickListener(adapter).onItemClick(holder.itemView, holder.getAdapterPosition());
    }
}
