/*
 * Handles a tap on a remote row's checkbox. It passes the row view and the holder's current
 * position to the adapter's listener, then refreshes the whole list so each visible checkbox is
 * rebound from the shared selection map.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

public final class RemoteCheckBoxClickListener implements View.OnClickListener {
    final  RemoteDeviceAdapter remoteDeviceAdapter;
    final RemoteHolder holder;

    public RemoteCheckBoxClickListener(RemoteDeviceAdapter remoteDeviceAdapter, RemoteHolder holder) {
        this.remoteDeviceAdapter = remoteDeviceAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it reflects any moves since binding. It is -1
        // when the holder is not bound.
        RemoteDeviceAdapter.getOnItemClickListener(remoteDeviceAdapter).onItemClick(holder.itemView, holder.getAdapterPosition());
        remoteDeviceAdapter.notifyDataSetChanged();
    }
}
