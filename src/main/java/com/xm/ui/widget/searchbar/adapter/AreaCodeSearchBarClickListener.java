/*
 * Handles a tap on an area-code row by reading the row's Bundle from the holder's adapter and
 * passing it whole to the adapter's OnSearchBarClickListener, if one is set.
 */
package com.xm.ui.widget.searchbar.adapter;

import android.os.Bundle;
import android.view.View;

import viewholder.AreaCodeSearchBarViewHolder;

public final class AreaCodeSearchBarClickListener implements View.OnClickListener {
    public final AreaCodeSearchBarViewHolder holder;

    public AreaCodeSearchBarClickListener(AreaCodeSearchBarViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Taps are dropped while the row has no settled position (-1), or when the position lies
        // past the end of the list.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < holder.adapter.dataList.size()) {
            Bundle bundle = holder.adapter.dataList.get(holder.getAdapterPosition());
            AreaCodeSearchBarAdapter.OnSearchBarClickListener onSearchBarClickListener = holder.adapter.onSearchBarClickListener;
            if (null != onSearchBarClickListener) {
                onSearchBarClickListener.onClick(bundle);
            }
        }
    }

}
