/*
 * Scrolls a SearchBar's list so the first entry of the chosen letter's section is shown, using the
 * bar's letter-to-position map, and ignores letters without a section.
 */
package com.xm.ui.widget.searchbar.view;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SearchBarLetterListener implements LetterView.OnLetterSelectListener {
    public final SearchBar searchBar;

    public SearchBarLetterListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onSelected(String letter) {
        System.out.println("letter:" + letter);
        SearchBar bar = this.searchBar;
        // Only titles that opened a section in setData are keys.
        if (bar.letterIndexMap.containsKey(letter)) {
            int position = (Integer) bar.letterIndexMap.get(letter);
            // Brings the item into view before the offset call pins it.
            bar.recyclerView.scrollToPosition(position);
            // put the first entry of the letter's section at the top of the list
            ((LinearLayoutManager) bar.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }
}
