package listeners;

import android.view.View;

import com.xm.ui.widget.searchbar.view.AreaCodeSearchBar;
import com.xm.ui.widget.searchbar.view.SearchBar;

/**
 * Clear icon of a search box: empties the input, so its text watcher hides the result list.
 * kind 1 is a SearchBar, kind 0 an AreaCodeSearchBar.
 */
public final class ClearClickListener implements View.OnClickListener {

    private final int kind;
    private final Object searchBar;

    public ClearClickListener(int kind, Object searchBar) {
        this.kind = kind;
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((SearchBar) searchBar).searchInput.setText("");
        } else {
            ((AreaCodeSearchBar) searchBar).searchInput.setText("");
        }
    }
}
