/*
 * Forwards a tap on a whole remote row to RemoteListAdapter's item listener, with the row view and
 * the adapter position read at tap time. Unlike the checkbox handler, it does not refresh the
 * list.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

public final class RemoteItemClickListener2 implements View.OnClickListener {
    final RemoteListAdapter adapter;
    final RemoteHolder holder;

    public RemoteItemClickListener2(RemoteListAdapter adapter, RemoteHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RemoteListAdapter.getOnItemClickListener(this.adapter).onItemClick(this.holder.itemView, this.holder.getAdapterPosition());
    }
}
