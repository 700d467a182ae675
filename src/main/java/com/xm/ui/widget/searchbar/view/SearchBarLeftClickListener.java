/*
 * Forwards back-icon clicks of a SearchBar to the left-click listener the bar holds when clicked,
 * and does nothing if none is set.
 */
package com.xm.ui.widget.searchbar.view;

import android.view.View;

public final class SearchBarLeftClickListener implements View.OnClickListener {
    public final SearchBar searchBar;

    public SearchBarLeftClickListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View view) {
        // Read on each click, so setLeftClick can be called any time.
        SearchBar.OnLeftClickListener listener = searchBar.leftClickListener;
        if (listener != null) {
            listener.onLeftclick();
        }
    }
}
