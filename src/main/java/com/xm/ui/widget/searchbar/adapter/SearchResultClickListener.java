/*
 * Handles a tap on a search result row. The tapped string is taken from the holder's adapter,
 * stripped of the adapter's area code prefix and suffix, and passed to
 * onSearchResultClickListener.
 */
package com.xm.ui.widget.searchbar.adapter;

import android.view.View;

import viewholder.SearchResultViewHolder;

public final class SearchResultClickListener implements View.OnClickListener {
    // For SearchResultViewHolder
    public final SearchResultViewHolder holder;

    // For SearchResultViewHolder
    public SearchResultClickListener(SearchResultViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < holder.adapter.dataList.size()) {
            if (holder.adapter.onSearchResultClickListener != null) {
                String result = holder.adapter.dataList.get(holder.getAdapterPosition());
                if (result != null) {
                    // Every occurrence of each marker is removed, not only at the ends; with
                    // prefix "(" and suffix ")", "China (86)" becomes "China 86".
                    result = result.replace(holder.adapter.areaCodePrefix, "")
                            .replace(holder.adapter.areaCodeSuffix, "");
                    holder.adapter.onSearchResultClickListener.onResultClick(result);
                }
            }
        }
    }

}
