/*
 * Forwards a click on a RemoteHolder row to the item click listener held by its
 * DeviceSelectAdapter, passing the row view and the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

public final class HolderClickListener3 implements View.OnClickListener {

    final DeviceSelectAdapter adapter;
    final RemoteHolder holder;

    public HolderClickListener3(DeviceSelectAdapter deviceSelectAdapter, RemoteHolder holder) {
        this.adapter = deviceSelectAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ItemClickListener onItemClickListener = DeviceSelectAdapter.getOnItemClickListener(this.adapter);
        RemoteHolder remoteHolder = this.holder;
        // The position is read at click time rather than at bind time, so it follows rows that
        // moved after binding; a holder already removed reports RecyclerView.NO_POSITION (-1).
        onItemClickListener.onItemClick(remoteHolder.itemView, remoteHolder.getAdapterPosition());
    }
}
