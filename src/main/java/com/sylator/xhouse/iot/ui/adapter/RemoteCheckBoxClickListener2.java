/*
 * Handles a tap on a remote row's checkbox. It forwards the row view and the current adapter
 * position to RemoteListAdapter's item listener, then rebinds all rows so every checkbox is
 * redrawn from isSelected after the listener has run.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

public final class RemoteCheckBoxClickListener2 implements View.OnClickListener {
    final RemoteListAdapter adapter;
    final RemoteHolder holder;

    public RemoteCheckBoxClickListener2(RemoteListAdapter adapter, RemoteHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RemoteListAdapter.getOnItemClickListener(this.adapter).onItemClick(this.holder.itemView, this.holder.getAdapterPosition());
        this.adapter.notifyDataSetChanged();
    }
}
