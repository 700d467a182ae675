/*
 * Forwards a click on a RemoteHolder row to the item listener read from DeviceSelectAdapter,
 * passing the row view and its current adapter position, then makes the adapter rebind every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

public final class AdapterItemClickListener implements View.OnClickListener {

    final DeviceSelectAdapter deviceSelectAdapter;
    final RemoteHolder holder;

    public AdapterItemClickListener(DeviceSelectAdapter deviceSelectAdapter, RemoteHolder holder) {
        this.deviceSelectAdapter=deviceSelectAdapter;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        DeviceSelectAdapter.getOnItemClickListener(deviceSelectAdapter).onItemClick(holder.itemView, holder.getAdapterPosition());
        deviceSelectAdapter.notifyDataSetChanged();
    }
}
