/*
 * Handles a tap on a search bar row by reading the row's "content" string from the holder's
 * adapter and passing it to the adapter's OnSearchBarClickListener, if one is set.
 */
package com.xm.ui.widget.searchbar.adapter;

import android.os.Bundle;
import android.view.View;

import viewholder.SearchBarViewHolder;

public final class SearchBarClickListener implements View.OnClickListener {
    // For SearchBarViewHolder
    public final SearchBarViewHolder holder;

    // For SearchBarViewHolder
    public SearchBarClickListener(SearchBarViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A position of -1, meaning the row has no settled adapter position, or one past the
        // list's end drops the tap.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < holder.adapter.dataList.size()) {
            Bundle bundle = holder.adapter.dataList.get(holder.getAdapterPosition());
            SearchBarAdapter.OnSearchBarClickListener onSearchBarClickListener = holder.adapter.onSearchBarClickListener;
            if (null != onSearchBarClickListener) {
                onSearchBarClickListener.onClick(bundle.getString("content"));
            }
        }
    }

}
