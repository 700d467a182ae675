/*
 * Reacts after each edit of a search box by switching between the browsing layout and the result
 * layout. It then fills the result adapter through the bar's own highlightMatches and highlight
 * tags. Both bar kinds take the same steps on their own fields.
 */
package listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.xm.ui.widget.searchbar.view.AreaCodeSearchBar;
import com.xm.ui.widget.searchbar.view.SearchBar;

import java.util.ArrayList;

/**
 * Search box text watcher: an empty text shows the sectioned list; any other text shows the
 * entries that contain it, highlighted, with their count. kind 1 is a SearchBar, kind 0 an
 * AreaCodeSearchBar.
 */
public final class TextChangeListener implements TextWatcher {

    private final int kind;
    private final Object searchBar;

    public TextChangeListener(int kind, Object searchBar) {
        this.kind = kind;
        this.searchBar = searchBar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Filled by highlightMatches; its size is the count shown, and it becomes the adapter's
        // data.
        ArrayList matches = new ArrayList();
        if (kind == 1) {
            SearchBar bar = (SearchBar) searchBar;
            boolean empty = TextUtils.isEmpty(text);
            // The two layouts are always set opposite from one flag: typed text hides the browsing
            // layout and shows the results.
            bar.searchBarLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            bar.searchResultLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
            // Empty text stops here, so the result adapter keeps its last data while it is hidden.
            if (empty) {
                return;
            }
            // highlightMatches consumes the list it is given, so it gets a copy
            bar.highlightMatches(new ArrayList(bar.dataList), text, matches);
            bar.searchResultCount.setText(String.valueOf(matches.size()));
            bar.searchResultAdapter.setData(matches, bar.highlightStartTag, bar.highlightEndTag);
        } else {
            AreaCodeSearchBar bar = (AreaCodeSearchBar) searchBar;
            boolean empty = TextUtils.isEmpty(text);
            bar.searchBarLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            bar.searchResultLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
            if (empty) {
                return;
            }
            // Same steps as the SearchBar branch, on the AreaCodeSearchBar's fields.
            bar.highlightMatches(new ArrayList(bar.dataList), text, matches);
            bar.searchResultCount.setText(String.valueOf(matches.size()));
            bar.searchResultAdapter.setData(matches, bar.highlightStartTag, bar.highlightEndTag);
        }
    }
}
