/*
 * Forwards a tap on a remote row to the adapter's item listener, with the row view and the
 * holder's position at click time. Unlike the checkbox handler, it does not refresh the list, so
 * any visual change is left to the listener.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

public final class RemoteItemClickListener implements View.OnClickListener {
    final  RemoteDeviceAdapter remoteDeviceAdapter;
    final RemoteHolder holder;

    public RemoteItemClickListener(RemoteDeviceAdapter remoteDeviceAdapter, RemoteHolder holder) {
        this.remoteDeviceAdapter = remoteDeviceAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RemoteDeviceAdapter.getOnItemClickListener(remoteDeviceAdapter).onItemClick(holder.itemView, holder.getAdapterPosition());
    }
}
