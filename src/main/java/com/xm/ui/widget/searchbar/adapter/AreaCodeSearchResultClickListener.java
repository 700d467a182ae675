/*
 * Handles a tap on a search result row by reading the tapped item from the holder's adapter and
 * forwarding that item to the adapter's onSearchResultClickListener.
 */
package com.xm.ui.widget.searchbar.adapter;

import android.view.View;

import viewholder.AreaCodeSearchResultViewHolder;

public final class AreaCodeSearchResultClickListener implements View.OnClickListener {
    public final AreaCodeSearchResultViewHolder holder;

    public AreaCodeSearchResultClickListener(AreaCodeSearchResultViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Taps are ignored while the row has no adapter position (-1), or when the position lies
        // beyond the list.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < holder.adapter.dataList.size()) {
            if (holder.adapter.onSearchResultClickListener != null) {
                String result = holder.adapter.dataList.get(holder.getAdapterPosition()).getAreaContent();
                // Items whose area content is null are never reported to the listener.
                if (result != null) {
                    result = result.replace(holder.adapter.areaCodePrefix, "")
                            .replace(holder.adapter.areaCodeSuffix, "");
                    holder.adapter.onSearchResultClickListener.onResultClick(holder.adapter.dataList.get(holder.getAdapterPosition()));
                }
            }
        }
    }

}
