/*
 * Forwards a tap on a ShareUserAdapter row to that adapter's item listener. It passes the holder's
 * itemView and the adapter position read at tap time, so the position stays current after inserts
 * or removals.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.UserSelectHolder;

public final class HolderClickListener2 implements View.OnClickListener {
    final ShareUserAdapter adapter;
    final UserSelectHolder holder;

    public HolderClickListener2(ShareUserAdapter adapter, UserSelectHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ShareUserAdapter.getOnItemClickListener(this.adapter).onItemClick(this.holder.itemView, this.holder.getAdapterPosition());
    }
}
