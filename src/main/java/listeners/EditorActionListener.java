package listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Search key of a search box's keyboard: hides the keyboard; the results already follow the text.
 * kind 1 is a SearchBar, kind 0 an AreaCodeSearchBar.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    private final int kind;
    private final Object searchBar;

    public EditorActionListener(int kind, Object searchBar) {
        this.kind = kind;
        this.searchBar = searchBar;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return true;
    }
}
